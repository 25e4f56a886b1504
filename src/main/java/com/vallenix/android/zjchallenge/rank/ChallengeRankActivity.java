/*
 * Shows the ranking board of one challenge. The challenge id from the route path and the date
 * parameter are sent with a page number to the rank-detail API, and each successful response is
 * drawn into three top slots, the caller's own entry, two summary figures and a paged list. The
 * first successful response fills all of these; later ones, triggered by the list's load-more
 * footer, only append rows. The fields page and firstPage carry the paging state between calls.
 * initViews must run before loadRankings because the response handlers use the adapter, image
 * options and time format it creates.
 */
package com.vallenix.android.zjchallenge.rank;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.vallenix.android.zjchallenge.R;
import com.vallenix.android.zjchallenge.rank.bean.ChallengeRankDetailBean;
import com.vallenix.android.zjchallenge.user.bean.SummaryBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.ChallengeService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import unnamed.MainScheduler;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import unnamed.RankAdapter;
import unnamed.StatusBarHelper;
import unnamed.StatusBarUtils;
import unnamed.eye;

@Route("/zjchallenge/rank/{challengeId}")
public class ChallengeRankActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled from the {challengeId} segment of the route and sent with every rank-detail request.
     */
    @PathVariable
    public long challengeId;
    /**
     * Passed unchanged to every page request alongside challengeId.
     */
    @RequestParam
    public String date; // 排行版时间
    @BindView(R.id.viewTopBg)
    public View viewTopBg;
    @BindView(R.id.viewTopBar)
    public View viewTopBar;
    @BindView(R.id.viewContainer)
    public NestedScrollView viewContainer;
    @BindView(R.id.viewGroupTop)
    public View viewGroupTop;
    @BindView(R.id.viewBack)
    public ImageView viewBack;
    @BindView(R.id.viewTitle)
    public TextView viewTitle;
    @BindView(R.id.viewContent)
    public RecyclerView viewContent;
    @BindView(R.id.viewListContainer)
    public SmartRefreshLayout viewListContainer;
    /**
     * Views ending in S, F and T form the second, first and third slots; bindTopThree maps list
     * indices 1, 0 and 2 onto them.
     */
    @BindView(R.id.viewAvatorS)
    public ImageView viewAvatorS;
    @BindView(R.id.viewNickNameS)
    public TextView viewNickNameS;
    @BindView(R.id.viewStudyTimeS)
    public TextView viewStudyTimeS;
    @BindView(R.id.viewMinuteS)
    public TextView viewMinuteS;
    @BindView(R.id.viewMinuteLabelS)
    public TextView viewMinuteLabelS;
    @BindView(R.id.viewAvatorF)
    public ImageView viewAvatorF;
    @BindView(R.id.viewNickNameF)
    public TextView viewNickNameF;
    @BindView(R.id.viewStudyTimeF)
    public TextView viewStudyTimeF;
    @BindView(R.id.viewMinuteF)
    public TextView viewMinuteF;
    @BindView(R.id.viewMinuteLabelF)
    public TextView viewMinuteLabelF;
    @BindView(R.id.viewAvatorT)
    public ImageView viewAvatorT;
    @BindView(R.id.viewNickNameT)
    public TextView viewNickNameT;
    @BindView(R.id.viewStudyTimeT)
    public TextView viewStudyTimeT;
    @BindView(R.id.viewMinuteT)
    public TextView viewMinuteT;
    @BindView(R.id.viewMinuteLabelT)
    public TextView viewMinuteLabelT;
    /**
     * Shows the caller's own ranking, written by bindMine.
     */
    @BindView(R.id.viewRankMinValue)
    public TextView viewRankMinValue;
    @BindView(R.id.viewMineAvator)
    public ImageView viewMineAvator;
    @BindView(R.id.viewMineData)
    public TextView viewMineData;
    /**
     * Parent of the paged list; hidden when the first page has three entries or fewer, since those
     * all go to the top slots.
     */
    @BindView(R.id.viewContentParent)
    public View viewContentParent;
    @BindView(R.id.viewTaskFinishPercent)
    public TextView viewTaskFinishPercent;
    @BindView(R.id.viewTaskFinishNum)
    public TextView viewTaskFinishNum;
    /**
     * Shown when the first page has no entries or when a request fails with code -69.
     */
    @BindView(R.id.viewNodataContainer)
    public View viewNodataContainer;
    /**
     * Circle-crop transform shared by every avatar load, built in initViews.
     */
    public RequestOptions imageOptions;

    /**
     * Holds the entries from the fourth onward; the code here only appends to its items.
     */
    public RankAdapter rankAdapter;
    /**
     * Next page to request; starts at 1 and advances only after a successful response, so a failed
     * load-more asks for the same page again.
     */
    public int page = 1;
    /**
     * True until the first successful response; decides whether a response fills the header views
     * and drops its first three entries from the list.
     */
    public boolean firstPage = true;
    /**
     * Formats completion timestamps as hour, minutes and a marker, so a time of 21:05 becomes
     * "9:05PM"; Locale.US fixes the marker as AM or PM whatever the device language.
     */
    public SimpleDateFormat timeFormat;

    @Override
    public int getLayoutId() {
        return R.layout.zjchallenge_rank_activity;
    }

    @Override
    public String getPageName() {
        return "fbtc_Challenge_Ranking";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: initViews creates the adapter, image options and time format that the
        // listeners and the first response use.
        super.onCreate(savedInstanceState);
        initViews();
        bindListeners();
        loadRankings();
    }

    /**
     * Makes the status bar transparent over the page and pushes the header views below it, then
     * sets up the list in a refresh layout where pull-to-refresh is off and only footer load-more
     * is on.
     */
    public final void initViews() {
        StatusBarHelper.makeTranslucent(getWindow());
        StatusBarHelper.applyStyle(getWindow());
        StatusBarHelper.setStatusBarColor(getWindow(), 0);
        addStatusBarHeightExplicit(viewTopBg);
        addStatusBarHeightExplicit(viewTopBar);
        // viewGroupTop is moved by margin rather than padding, so its own top edge sits below the
        // status bar; the scroll listener compares that edge with the top bar.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewGroupTop.getLayoutParams();
        params.topMargin += StatusBarUtils.getStatusBarHeight(this);
        viewGroupTop.setLayoutParams(params);
        imageOptions = RequestOptions
                .bitmapTransform(new CircleCrop());
        viewContent.setLayoutManager(new LinearLayoutManager(this));
        rankAdapter = new RankAdapter();
        viewContent.setAdapter(rankAdapter);
        viewListContainer.setEnableRefresh(false);
        viewListContainer.setEnableOverScrollBounce(false);
        viewListContainer.setRefreshFooter(new ClassicsFooter(this));
        viewListContainer.setEnableAutoLoadMore(true);
        viewListContainer.setEnableLoadMore(true);

        timeFormat = new SimpleDateFormat("h:mmaa", Locale.US);
    }

    /**
     * Requests the current page; every call, including load-more, reads page and firstPage at the
     * time the response arrives.
     */
    public final void loadRankings() {
        // The request is subscribed on eye.b() and its callbacks are delivered on
        // MainScheduler.main(), since every handler below writes to views.
        ChallengeService.getApi().rankDetail(challengeId, page, date)
                        .subscribeOn(eye.b())
                        .observeOn(MainScheduler.main())
                        .subscribe(new ApiObserverCommon<BaseRsp<ChallengeRankDetailBean>>(this) {
                            @Override
                            public void onSuccess(BaseRsp<ChallengeRankDetailBean> t) {
                                // Header data comes from the first successful response only; later
                                // pages just add rows.
                                if (firstPage) {
                                    bindMine(t.getData().me);
                                    bindTopThree(t.getData().rankings.list);
                                    // The percent is truncated, not rounded: a completePercent of
                                    // 0.456 gives 45.6, cast to 45, shown as "45%".
                                    viewTaskFinishPercent.setText((int)(t.getData().completePercent * 100) + "%");
                                    // Shows the ranking total reported by the server, not the
                                    // number of rows loaded so far.
                                    viewTaskFinishNum.setText(String.valueOf(t.getData().rankings.total));
                                    if (t.getData().rankings.list == null || t.getData().rankings.list.size() == 0) {
                                        viewNodataContainer.setVisibility(View.VISIBLE);
                                    } else {
                                        viewNodataContainer.setVisibility(View.GONE);
                                    }
                                }
                                // Reads firstPage before the next line clears it, so only the
                                // first response has its top three entries dropped.
                                addRankings(t.getData().rankings.list, firstPage);
                                firstPage = false;
                                // Load-more stays available only while the server reports another
                                // page.
                                viewListContainer.setEnableLoadMore(t.getData().rankings.hasNextPage);
                                page ++;
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                // Only error code -69 switches to the empty view; other failures
                                // leave the screen as it was and page unchanged.
                                if (t instanceof ApiRspContentException &&
                                        ((ApiRspContentException) t).code == -69) {
                                    viewNodataContainer.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onFinish() {
                                // Closes the dialog and ends the footer's loading state so a
                                // further load-more can start.
                                super.onFinish();
                                getDialogManager().dismiss();

                                viewListContainer.finishLoadMore();
                                viewListContainer.finishRefresh();
                            }
                        });
    }

    /**
     * Example: a first page of 10 entries puts indices 3 to 9, seven rows, into the adapter, while
     * a first page of 3 or fewer hides the list parent. Later pages are appended whole, and a null
     * list adds nothing.
     */
    public final void addRankings(List<SummaryBean> summaries, boolean firstPage) {
        if (firstPage) {
            // the first three entries are shown in the top views, the list starts from the fourth
            if (summaries != null && summaries.size() > 3) {
                viewContentParent.setVisibility(View.VISIBLE);
                rankAdapter.items.addAll(summaries.subList(3, summaries.size()));
                rankAdapter.notifyDataSetChanged();
            } else {
                viewContentParent.setVisibility(View.GONE);
            }
        } else if (summaries != null) {
            rankAdapter.items.addAll(summaries);
            rankAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns without changes when the response has no entry for the caller. The data text joins
     * truncated accuracy and completion time, so accuracy 0.875 with a 3:20 PM timestamp gives
     * "87% / 3:20PM".
     */
    public final void bindMine(SummaryBean summary) {
        if (summary == null) {
            return;
        }
        viewRankMinValue.setText(summary.ranking);
        String finishText = (int)(summary.accuracy * 100) + "% / " + timeFormat.format(new Date(summary.completeTime));
        viewMineData.setText(finishText);
        Glide.with(viewMineAvator).load(summary.userIcon).apply(imageOptions)
                .placeholder(R.drawable.user_avatar_default)
                .into(viewMineAvator);
    }

    /**
     * Fills up to three slots from the start of the list, index 0 into the F views, 1 into S and 2
     * into T; slots past the list's end keep what they showed before. Each slot shows "无" for an
     * empty name, the accent name colour when the entry's me flag is set, truncated accuracy as a
     * percent, and the completion time split in two.
     */
    public final void bindTopThree(List<SummaryBean> summaries) {
        if (summaries != null && summaries.size() > 0) {
            if (TextUtils.isEmpty(summaries.get(0).userName)) {
                viewNickNameF.setText("无");
            } else {
                viewNickNameF.setText(summaries.get(0).userName);
            }
            if (summaries.get(0).me) {
                viewNickNameF.setTextColor(getResources().getColor(R.color.zjcommon_ff7519));
            } else {
                viewNickNameF.setTextColor(getResources().getColor(R.color.zjcommon_3c464f));
            }
            viewStudyTimeF.setText((int)(summaries.get(0).accuracy * 100) + "%");
            String duration = timeFormat.format(new Date(summaries.get(0).completeTime));
            // Splits the formatted time into the clock part and its last two characters, the
            // marker: "9:05PM" becomes "9:05" and "PM".
            if (duration.length() > 2) {
                viewMinuteF.setText(duration.substring(0, duration.length() - 2));
                viewMinuteLabelF.setText(duration.substring(duration.length() - 2));
            }
            Glide.with(viewAvatorF).load(summaries.get(0).userIcon).apply(imageOptions)
                    .placeholder(R.drawable.user_avatar_default)
                    .into(viewAvatorF);
            if (summaries.size() > 1) {
                if (TextUtils.isEmpty(summaries.get(1).userName)) {
                    viewNickNameS.setText("无");
                } else {
                    viewNickNameS.setText(summaries.get(1).userName);
                }
                if (summaries.get(1).me) {
                    viewNickNameS.setTextColor(getResources().getColor(R.color.zjcommon_ff7519));
                } else {
                    viewNickNameS.setTextColor(getResources().getColor(R.color.zjcommon_3c464f));
                }
                viewStudyTimeS.setText((int)(summaries.get(1).accuracy * 100) + "%");
                String durationS = timeFormat.format(new Date(summaries.get(1).completeTime));
                if (durationS.length() > 2) {
                    viewMinuteS.setText(durationS.substring(0, durationS.length() - 2));
                    viewMinuteLabelS.setText(durationS.substring(durationS.length() - 2));
                }
                Glide.with(viewAvatorS).load(summaries.get(1).userIcon).apply(imageOptions)
                        .placeholder(R.drawable.user_avatar_default)
                        .into(viewAvatorS);
            }
            if (summaries.size() > 2) {
                if (TextUtils.isEmpty(summaries.get(2).userName)) {
                    viewNickNameT.setText("无");
                } else {
                    viewNickNameT.setText(summaries.get(2).userName);
                }
                if (summaries.get(2).me) {
                    viewNickNameT.setTextColor(getResources().getColor(R.color.zjcommon_ff7519));
                } else {
                    viewNickNameT.setTextColor(getResources().getColor(R.color.zjcommon_3c464f));
                }
                viewStudyTimeT.setText((int)(summaries.get(2).accuracy * 100) + "%");
                String durationT = timeFormat.format(new Date(summaries.get(2).completeTime));
                if (durationT.length() > 2) {
                    viewMinuteT.setText(durationT.substring(0, durationT.length() - 2));
                    viewMinuteLabelT.setText(durationT.substring(durationT.length() - 2));
                }
                Glide.with(viewAvatorT).load(summaries.get(2).userIcon).apply(imageOptions)
                        .placeholder(R.drawable.user_avatar_default)
                        .into(viewAvatorT);
            }
        }
    }

    /**
     * Wires the scroll-linked title bar, the back button and load-more paging.
     */
    public final void bindListeners() {
        viewContainer.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
                // Switches the top bar by viewGroupTop's position in the window rather than by
                // scroll offset: once its top reaches the bar's height the bar turns white with a
                // dark title and back icon, otherwise it shows the clear colour with white ones.
                int[] location = new int[2];
                viewGroupTop.getLocationInWindow(location);
                if (location[1] <= viewTopBar.getHeight()) {
                    viewTopBar.setBackgroundColor(getResources().getColor(R.color.white_default));
                    viewTitle.setTextColor(getResources().getColor(R.color.zjcommon_3c464f));
                    viewBack.setImageResource(R.drawable.title_bar_back);
                } else {
                    viewTopBar.setBackgroundColor(getResources().getColor(R.color.zjcommon_00ffffff));
                    viewTitle.setTextColor(getResources().getColor(R.color.white_default));
                    viewBack.setImageResource(R.drawable.title_bar_back_white);
                }
            }
        });
        viewBack.setOnClickListener(this);
        viewListContainer.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshView) {
                // Fetches the number held in page, which the previous successful response already
                // advanced.
                loadRankings();
            }
        });
    }

    /**
     * Extends a view behind the status bar: measure(0, 0) gets its unconstrained natural height,
     * then the height grows by the status bar height and the same amount is added to the top
     * padding, so content stays below the bar. A 56 px view with a 24 px bar becomes 80 px tall
     * with 24 px more top padding. Below API 19 nothing is changed.
     */
    public void addStatusBarHeightExplicit(View v) {
        int sbHeight = StatusBarUtils.getStatusBarHeight(v.getContext());
        v.measure(0, 0);

        if (Build.VERSION.SDK_INT >= 19) {
            v.getLayoutParams().height = v.getMeasuredHeight() + sbHeight;

            v.setPadding(v.getPaddingLeft(), v.getPaddingTop() + sbHeight,
                    v.getPaddingRight(), v.getPaddingBottom());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only the back button finishes the screen; every click is still passed to the tracking
        // helper afterwards.
        if (view.getId() == R.id.viewBack) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
