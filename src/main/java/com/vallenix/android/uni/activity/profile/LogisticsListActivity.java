package com.vallenix.android.uni.activity.profile;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckedTextView;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.api.LogisticsApi;
import com.vallenix.android.uni.data.LogisticsItem;
import com.vallenix.android.uni.ui.bar.BackAndFinishBar;
import com.vallenix.android.zhaojiao.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiException;
import unnamed.BackAndFinishDelegate;
import unnamed.CacheManager;
import unnamed.GsonProvider;
import unnamed.LoadMoreListener;
import unnamed.LogisticsAdapter;
import unnamed.ToastUtil;

/**
 * Lists the user's logistics entries page by page. The last cached result is shown first, then
 * page 0 is fetched again from the server.
 */
public class LogisticsListActivity extends BaseActivity {

    private static final String TAG = LogisticsListActivity.class.getName();

    @ViewId(R.id.title_bar)
    BackAndFinishBar titleBar;
    @ViewId(R.id.list_container)
    ViewGroup listContainer;
    @ViewId(R.id.checked_right_view)
    CheckedTextView barRightView;
    int pageIndex;
    boolean loading;
    boolean destroyed;
    private Animation rotateAnimation;
    @ViewId(R.id.list_view)
    ListViewWithLoadMore listView;
    LogisticsAdapter adapter;
    private LogisticsApi request;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setDelegate(new BackAndFinishDelegate() {
            @Override
            public void onRefresh() {
                MobclickAgent.onEvent(getBaseContext(),"fb_my_logistics_refresh");

                // A refresh tap is ignored while any page is loading. The loading flag is cleared
                // only in onFinish.
                if (!loading) {
                    reload();
                }
            }
        });

        adapter = new LogisticsAdapter(this, this);
        adapter.setItems(new ArrayList<LogisticsItem>());
        listView.setAdapter(adapter);
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);

        barRightView.setBackgroundResource(R.drawable.refresh_normal);

        //show cache first
        LogisticsApi.ApiResult lastResult = GsonProvider.getGson().fromJson(
                CacheManager.getInstance().get("logistics.last", false), LogisticsApi.ApiResult.class);
        if (lastResult != null && lastResult.getDatas() != null && lastResult.getDatas().size() > 0) {
            adapter.setItems(lastResult.getDatas());
            adapter.notifyDataSetChanged();
        }

        // Runs even when cached items are shown. reload clears the adapter, so page 0's result
        // replaces the cache.
        reload();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    /**
     * Cancels the outstanding request before resetting to page 0, then restarts paging from
     * scratch.
     */
    final void reload() {
        if (request != null) {
            request.cancel();
        }

        pageIndex = 0;
        adapter.clearItems();
        loadPage(pageIndex);
    }

    private void loadPage(int pageIndex) {
        ToastUtil.hideTip(listContainer);
        listView.setLoading(true);
        loading = true;
        barRightView.startAnimation(rotateAnimation);

        final LogisticsApi request = new LogisticsApi(pageIndex) {

            @Override
            protected void onSuccess(LogisticsApi.ApiResult result) {
                super.onSuccess(result);

                // Callbacks can arrive after onDestroy, so the views are touched only while the
                // activity is alive.
                if (!destroyed) {
                    listView.setLoading(false);
                    List<LogisticsItem> datas = result.getDatas();
                    // A page of fewer than 20 items is taken as the last page. A full page of 20
                    // registers the load-more listener so the next page can be requested.
                    if (datas == null || datas.size() < 20) {
                        listView.setAllLoaded();
                    } else {
                        listView.setOnLoadMoreListener(
                                new LoadMoreListener() {
                                    @Override
                                    public void onLoadMore() {
                                        // Reads the field, not the parameter. The field is bumped
                                        // only after a successful page, so after pages 0 and 1
                                        // succeed this loads page 2.
                                        loadPage(LogisticsListActivity.this.pageIndex);
                                    }
                                });
                    }

                    if (datas != null)
                        adapter.appendItems(datas);

                    if (adapter.getItemCount() == 0)
                        ToastUtil.showTip(listContainer, getString(
                                R.string.logistics_list_empty_tips), false);
                    else {
                        ToastUtil.hideTip(listContainer);
                        adapter.notifyDataSetChanged();
                    }


                    // Incremented only on success. After a failure, the next load-more asks for
                    // the same page again.
                    LogisticsListActivity.this.pageIndex++;
                }
            }

            @Override
            protected void onFailure(ApiException e) {
                super.onFailure(e);

                if (!destroyed) {
                    listView.setLoading(false);
                    ToastUtil.toast(getActivity(),
                            com.vallenix.android.zhaojiao.R.string.tip_load_failed_server_error);

                    if (adapter.getItemCount() == 0)
                        ToastUtil.showTip(listContainer, getString(
                                R.string.logistics_list_empty_tips), false);
                    else {
                        ToastUtil.hideTip(listContainer);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();

                // Runs even after destroy, so the spinner stops and the loading flag is always
                // released.
                barRightView.clearAnimation();
                loading = false;
            }
        };

        // Kept so that reload can cancel this request.
        this.request = request;
        request.call(this);
    }

}
