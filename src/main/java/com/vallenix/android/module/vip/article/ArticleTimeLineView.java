/*
 * Fetches the months that have articles for the given member types and lists them in the
 * container, one tappable row per month, each handing its own TimeLine to the Listener. The
 * response arrives through an ApiObserverNew bound to the activity, and the rows are built only
 * when it succeeds with data. loaded records whether that has happened, and isLoaded exposes it.
 */
package com.vallenix.android.module.vip.article;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.vip.article.data.TimeLine;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.zhaojiao.R;

import java.util.List;

import unnamed.ArticleApi;
import unnamed.MainScheduler;
import unnamed.MemberTypeUtils;
import unnamed.eye;

/**
 * The months that have member articles, listed in a container over the article list; picking
 * one hands it to the listener.
 */
public class ArticleTimeLineView {

    public interface Listener {
        void onPick(TimeLine timeLine);
    }

    private final FbActivity activity;
    private final FrameLayout container;
    private final Listener listener;
    /**
     * Stays false after a failed response or one with null data, so load can be called again; an
     * empty list still sets it to true.
     */
    private boolean loaded;

    public ArticleTimeLineView(FbActivity activity, FrameLayout container, Listener listener) {
        this.activity = activity;
        this.container = container;
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void load(int[] memberTypes) {
        ArticleApi.instance().getTimeLine(MemberTypeUtils.toParam(memberTypes))
                .C0(eye.b())
                .j0(MainScheduler.mainThread())
                .subscribe(new ApiObserverNew<BaseRsp<List<TimeLine>>>(activity) {
                    @Override
                    public void onSuccess(BaseRsp<List<TimeLine>> rsp) {
                        // Both checks are needed, because a successful response with null data
                        // would make show throw when it iterates.
                        if (rsp.isSuccess() && rsp.getData() != null) {
                            loaded = true;
                            show(rsp.getData());
                        }
                    }
                });
    }

    private void show(List<TimeLine> timeLines) {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundResource(android.R.color.white);
        for (TimeLine timeLine : timeLines) {
            TextView month = new TextView(activity);
            // These paddings are raw pixels, not dp, so rows look smaller on denser screens.
            month.setPadding(40, 30, 40, 30);
            month.setTextColor(activity.getResources().getColor(R.color.zjcommon_3c464f));
            month.setText(activity.getString(R.string.vip_article_time_line_month, timeLine.year, timeLine.month));
            // The lambda captures this iteration's timeLine, so each row reports its own month
            // rather than the last one.
            month.setOnClickListener(v -> listener.onPick(timeLine));
            list.addView(month);
        }
        // Clearing first means a second successful load replaces the list instead of stacking
        // another under it; an empty result leaves only a white, rowless list.
        container.removeAllViews();
        container.addView(list, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // A clickable view consumes the touch, so taps on the list outside any row do not fall
        // through to views under the container.
        list.setOnClickListener(v -> { });
    }
}
