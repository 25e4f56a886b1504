/*
 * Shows one challenge's detail page for the challengeId taken from the route. The page has a
 * header with two progress rings, eight day tiles and a list of levels for the selected day.
 * onCreate sets up views and listeners, then loadPageData fetches the task detail and a QR code
 * URL. The task detail fills the tiles and calls selectDate, which loads that day's levels and
 * summary. Fields shared across these async callbacks let a reload in onRestart notice that
 * today's check-in or the whole challenge has just succeeded, and then show the matching success
 * view.
 */
package com.vallenix.android.zjchallenge.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.vallenix.android.zhaojiao.common.promotion.PromotionBean;
import com.vallenix.android.zhaojiao.common.share.QrCodeBean;
import com.vallenix.android.zjchallenge.R;
import com.vallenix.android.zjchallenge.ZJChallengeUtil;
import com.vallenix.android.zjchallenge.home.bean.UserTaskDetailBean;
import com.vallenix.android.zjchallenge.user.bean.ChallengeLevelBean;
import com.vallenix.android.zjchallenge.user.bean.ChallengeLevelBeans;
import com.vallenix.android.zjchallenge.user.bean.SummaryBean;
import com.vallenix.android.zjchallenge.widget.ChallengeSuccessView;
import com.vallenix.android.zjchallenge.widget.CheckSuccessView;
import com.vallenix.android.zjchallenge.widget.CircleWidget;
import com.vallenix.android.zjchallenge.widget.DateView;
import com.vallenix.android.zjchallenge.widget.ProgressView;
import com.google.android.material.appbar.AppBarLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import unnamed.BroadcastHelper;
import unnamed.AppContext;
import unnamed.BaseDialog;
import unnamed.ChallengeLevelAdapter;
import unnamed.ChallengeService;
import unnamed.ChallengeSuccessCallable;
import unnamed.ChallengeSuccessConsumer;
import unnamed.Consumer;
import unnamed.DensityUtils;
import unnamed.PromotionApi;
import unnamed.Router;
import unnamed.RouteRequest;
import unnamed.ShareApiManager;
import unnamed.ShareQrContent;
import unnamed.StatsTracker;
import unnamed.StatusBarHelper;
import unnamed.StatusBarUtils;
import unnamed.eye;
import unnamed.jse;
import unnamed.mse;
import unnamed.vre;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

@Route({"/zjchallenge/detail/{challengeId}"})
public class ChallengeDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.viewTopbarDst)
    public View viewTopbarDst;
    @BindView(R.id.viewBack)
    public ImageView viewBack;
    @BindView(R.id.viewRank)
    public View viewRank;
    // Holds the level list for the selected day; initViews gives it a linear layout manager and
    // levelAdapter.
    @BindView(R.id.viewContent)
    public RecyclerView viewContent;
    @BindView(R.id.viewAppbar)
    public AppBarLayout viewAppbar;
    @BindView(R.id.viewTitle)
    public TextView viewTitle;
    // The eight DateView fields are gathered into dateViews in initViews, with viewDate1 at index
    // 0 through viewDate8 at index 7.
    @BindView(R.id.viewDate1)
    public DateView viewDate1;
    @BindView(R.id.viewDate2)
    public DateView viewDate2;
    @BindView(R.id.viewDate3)
    public DateView viewDate3;
    @BindView(R.id.viewDate4)
    public DateView viewDate4;
    @BindView(R.id.viewDate5)
    public DateView viewDate5;
    @BindView(R.id.viewDate6)
    public DateView viewDate6;
    @BindView(R.id.viewDate7)
    public DateView viewDate7;
    @BindView(R.id.viewDate8)
    public DateView viewDate8;

    // The inner ring shows completed days over total days and the outer ring shows answered
    // questions over total questions, both set in loadTaskDetail.
    @BindView(R.id.viewInnerCircle)
    public CircleWidget viewInnerCircle;
    @BindView(R.id.viewOuterCircle)
    public CircleWidget viewOuterCircle;
    @BindView(R.id.viewCurrStudyQues)
    public TextView viewCurrStudyQues;
    @BindView(R.id.viewTopTotalQues)
    public TextView viewTopTotalQues;
    @BindView(R.id.viewLabel)
    public TextView viewLabel;
    @BindView(R.id.progressView)
    public ProgressView progressView;
    // Overlay shown by showCheckSuccess when today's check-in is seen to turn successful on a
    // reload.
    @BindView(R.id.viewCheckSuccessView)
    public CheckSuccessView viewCheckSuccessView;
    // Overlay shown by loadChallengeSuccess when the whole challenge has status 2.
    @BindView(R.id.viewChallengeSuccessView)
    public ChallengeSuccessView viewChallengeSuccessView;
    // Made visible by handleCheckAction for challenge status 3 and hidden again through
    // viewFailureClose in onClick.
    @BindView(R.id.viewTaskFailureContainer)
    public View viewTaskFailureContainer;
    @BindView(R.id.viewFailureClose)
    public View viewFailureClose;
    // Highlight behind the selected tile; selectDate moves it by changing its left and right
    // constraints to the tile's id.
    @BindView(R.id.viewSelectWhite)
    public View viewSelectWhite;
    // Visible only while the selected day's processStatus is 2; both it and viewReCheck lead to
    // shareChallenge.
    @BindView(R.id.viewCheck)
    public View viewCheck;
    @BindView(R.id.viewReCheck)
    public View viewReCheck;

    // dateViews and dateViewIds are parallel: the same index gives a tile and its layout id, which
    // selectDate needs to constrain the highlight.
    public DateView[] dateViews;
    public int[] dateViewIds;

    @PathVariable
    public long challengeId;
    // Id of the last unfinished level the user opened; the question-submit receiver sends it to
    // finishLevel.
    public long challengeLevelId;
    // Null until the first task detail request succeeds; handleCheckAction and showCheckSuccess
    // check for null before using it.
    public UserTaskDetailBean taskDetail;
    public ChallengeLevelAdapter levelAdapter;

    /**
     * 今天所在的序列index
     */
    public int currentIndex;
    /**
     * 选中的序列index，默认是今天所在的index
     */
    public int selectedIndex;
    /**
     * 今天所在序列的打卡状态
     */
    public int processStatus;
    // Snapshot of the challenge status taken on first load. It is raised to 2 only when a reload
    // sees the transition, so loadChallengeSuccess runs once for that change and not again on
    // later reloads.
    public int wholeChallengeStatus;
    // Format used by findTodayIndex to compare today's date with the tile dates, for example a
    // date written as yyyyMMdd like 20240105.
    public SimpleDateFormat dateFormat;
    /**
     * 首次加载标志
     */
    public boolean initialLoad = true;

    // Null until the QR code request succeeds; showCheckSuccess passes whatever value is held at
    // that moment.
    public String qrCodeUrl;
    // Created and registered once in bindListeners, and unregistered in onDestroy.
    public BroadcastReceiver refreshReceiver;
    // Pending level and summary requests are kept here so that choosing another day disposes the
    // older ones before new ones start.
    public mse levelSubscription;
    public mse summarySubscription;
    // Latest challenge-success summary, stored by loadChallengeSuccess.
    public SummaryBean summary;
    // One-shot flag set by loadTaskDetail and cleared by the next successful loadSummary, which
    // then shows the check-in success view.
    public boolean autoShowSuccess;

    @Override
    public int getLayoutId() {
        return R.layout.zjchallenge_detail_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made translucent with light-mode icons and color 0, which as ARGB is
        // fully transparent, so the header draws beneath it.
        StatusBarHelper.setTranslucent(getWindow());
        StatusBarHelper.setLightMode(getWindow());
        StatusBarHelper.setStatusBarColor(getWindow(), 0);

        // initViews must come first: bindListeners walks dateViews and sets listeners on
        // levelAdapter, and both are created there.
        initViews();
        bindListeners();
        loadPageData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in bindListeners so the local broadcast manager no
        // longer calls into this destroyed activity.
        LocalBroadcastManager.getInstance(AppContext.get()).unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads when the user returns, for example from an exercise. initialLoad is false by
        // then, so loadTaskDetail compares the new statuses against the stored ones.
        loadPageData();
    }

    @Override
    public String getPageId() {
        return "fbtc_Challenge_details";
    }

    @Override
    public BroadcastHelper createBroadcastHelper() {
        // Adds a handler to the base helper so a finished material download redraws the level
        // rows; the adapter may still be null if the action arrives early.
        BroadcastHelper registry = super.createBroadcastHelper();
        registry.register("action.download.material.succ", intent -> {
            if ("action.download.material.succ".equals(intent.getAction()) && levelAdapter != null) {
                levelAdapter.notifyDataSetChanged();
            }
        });
        return registry;
    }

    public final void initViews() {
        // Top margin for viewRank so it sits below the status bar. For example, a 24 px status bar
        // plus 12 dp at density 3 (36 px) gives 60 px.
        int offset = StatusBarUtils.getStatusBarHeight(this) + DensityUtils.dpToPx(12);
        ConstraintLayout.LayoutParams linearParams = (ConstraintLayout.LayoutParams) viewRank.getLayoutParams();
        linearParams.topMargin = offset;
        viewRank.setLayoutParams(linearParams);

        viewContent.setLayoutManager(new LinearLayoutManager(this));
        levelAdapter = new ChallengeLevelAdapter();
        viewContent.setAdapter(levelAdapter);

        viewAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            /**
             * 滚动超过顶栏时切换返回按钮图标并隐藏标题，否则恢复
             */
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The header counts as collapsed once the scroll offset reaches the app bar height
                // minus viewRank's height. For an 600 px bar and a 100 px rank view, any offset of
                // -500 or beyond shows the gray back icon and hides the title.
                if (Math.abs(verticalOffset) >= appBarLayout.getHeight() - viewRank.getHeight()) {
                    viewBack.setImageResource(R.drawable.zjchallenge_home_back_gray);
                    viewTitle.setVisibility(View.INVISIBLE);
                } else {
                    viewBack.setImageResource(R.drawable.zjchallenge_home_back);
                    viewTitle.setVisibility(View.VISIBLE);
                }
            }
        });

        dateViews = new DateView[8];
        dateViews[0] = viewDate1;
        dateViews[1] = viewDate2;
        dateViews[2] = viewDate3;
        dateViews[3] = viewDate4;
        dateViews[4] = viewDate5;
        dateViews[5] = viewDate6;
        dateViews[6] = viewDate7;
        dateViews[7] = viewDate8;

        dateViewIds = new int[8];
        dateViewIds[0] = R.id.viewDate1;
        dateViewIds[1] = R.id.viewDate2;
        dateViewIds[2] = R.id.viewDate3;
        dateViewIds[3] = R.id.viewDate4;
        dateViewIds[4] = R.id.viewDate5;
        dateViewIds[5] = R.id.viewDate6;
        dateViewIds[6] = R.id.viewDate7;
        dateViewIds[7] = R.id.viewDate8;

        // The last tile gets type 1; bindListeners wires this same tile to handleCheckAction
        // instead of day selection.
        dateViews[7].setType(1);

        dateFormat = new SimpleDateFormat("yyyyMMdd");
        // 日期先隐藏，数据返回后再显示；最后一个固定展示
        for (int i = 0; i < dateViews.length - 1; i++) {
            // The last tile is skipped here, so it is the only one shown before data arrives.
            dateViews[i].setVisibility(View.INVISIBLE);
        }

        ConstraintLayout.LayoutParams fixLayoutParams = (ConstraintLayout.LayoutParams) viewTopbarDst.getLayoutParams();
        // Adds the status bar height on top of the layout's own margin. initViews runs only from
        // onCreate, so it is added once.
        fixLayoutParams.topMargin = fixLayoutParams.topMargin + StatusBarUtils.getStatusBarHeight(this);
        viewTopbarDst.setLayoutParams(fixLayoutParams);
    }

    public final void bindListeners() {
        for (int i = 0; i < dateViews.length; i++) {
            // The last tile runs the cashback action, while the other tiles select a day.
            if (i == dateViews.length - 1) {
                dateViews[i].setOnClickListener(v -> {
                    handleCheckAction();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                // A per-iteration copy is needed because the lambda can only capture an
                // effectively final value.
                int itemIndex = i;
                dateViews[i].setOnClickListener(v -> {
                    // selectedIndex is set before selectDate because the level click listener
                    // reads the date of dateViews[selectedIndex].
                    selectedIndex = itemIndex;
                    selectDate(itemIndex);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }
        // There are three routes for a tapped level. A finished level opens its report, a level
        // with no exercise id asks the server to create one for the selected day's date, and any
        // other level opens its existing exercise.
        levelAdapter.levelClickListener = new Consumer<ChallengeLevelBean>() {
            @Override
            public void accept(final ChallengeLevelBean levelBean) {
                if (levelBean.levelProcessStatus == 1) {
                    // 已经做完了
                    openExerciseReport(levelBean.coursePrefix, levelBean.exerciseId);
                } else {
                    // 还没有做，未提交
                    if (levelBean.exerciseId == 0L) {
                        // 尚未生成练习
                        openLevelExercise(levelBean.sheetId, dateViews[selectedIndex].task.date);
                    } else {
                        openExercise(levelBean.exerciseId, levelBean.coursePrefix);
                    }
                    // Recorded only for unfinished levels, so a later question-submit broadcast
                    // reports the level the user went on to answer.
                    challengeLevelId = levelBean.challengeLevelId;
                }
            }
        };

        levelAdapter.rankClickListener = new Consumer<String>() {
            @Override
            public void accept(String t) {
                // The date string given by the adapter goes into the rank page's query, for
                // example /zjchallenge/rank/5?date=20240105 for challenge 5.
                Router.getInstance().open(ChallengeDetailActivity.this,
                        "/zjchallenge/rank/" + challengeId + "?date=" + t);
            }
        };

        levelAdapter.shareClickListener = date -> {
            // Shares the summary for the date the adapter supplies, then records a tap on the
            // show-off button from the detail page.
            ZJChallengeUtil.shareSummary(this, date, challengeId, taskDetail.shortName);
            StatsTracker c = StatsTracker.getInstance();
            c.put("current_page", "刷题营详情");
            c.put("button_name", "炫耀一下");
            c.track("fbtc_Challenge_details");
        };

        viewCheckSuccessView.shareCallback = v -> {
            // Unlike the list's share button, this one always shares the date of the top-level
            // task detail, which is the check-in being celebrated.
            UserTaskDetailBean detail = taskDetail;
            ZJChallengeUtil.shareSummary(ChallengeDetailActivity.this, detail.date, challengeId,
                    detail.shortName);
            StatsTracker c = StatsTracker.getInstance();
            c.put("current_page", "打卡弹窗");
            c.put("button_name", "炫耀一下");
            c.track("fbtc_Challenge_clock");
        };

        // Challenge-success sharing is built from ChallengeSuccessCallable and
        // ChallengeSuccessConsumer, both given this activity.
        viewChallengeSuccessView.shareCallback = v -> vre.w(new ChallengeSuccessCallable(this))
                .C0(eye.b())
                .j0(jse.a())
                .x0(new ChallengeSuccessConsumer(this));

        viewCheck.setOnClickListener(this);
        viewBack.setOnClickListener(this);
        viewFailureClose.setOnClickListener(this);
        viewRank.setOnClickListener(this);
        viewReCheck.setOnClickListener(this);

        // The guard keeps a single receiver registered even if bindListeners were called again.
        if (refreshReceiver == null) {
            refreshReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                    // When a question is submitted, the last opened level id is sent to
                    // finishLevel; the response is not handled here.
                    ChallengeService.getApi().finishLevel(challengeLevelId).C0(eye.b()).w0();
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction("question.submit.succ");
            LocalBroadcastManager.getInstance(AppContext.get()).registerReceiver(refreshReceiver, filter);
        }
    }

    /**
     * 刷题营成功
     */
    public final void loadChallengeSuccess() {
        // Shows a progress dialog while it fetches the whole-challenge summary, then shows the
        // success view with its animation. The progress dialog is dismissed in onFinish.
        ChallengeService.getApi().getChallengeSuccess(challengeId)
                .C0(eye.b())
                .j0(jse.a())
                .H(disposable -> getDialogManager().showProgress(this, ""))
                .subscribe(new ApiObserverCommon<BaseRsp<SummaryBean>>(this) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getDialogManager().dismissProgress();
                    }

                    @Override
                    public void onSuccess(BaseRsp<SummaryBean> rsp) {
                        // The summary is stored as well as bound, so it stays available after the
                        // view shows it.
                        summary = rsp.getData();
                        viewChallengeSuccessView.setVisibility(View.VISIBLE);
                        viewChallengeSuccessView.bindSummary(rsp.getData(), taskDetail.shortName);
                        viewChallengeSuccessView.playSuccessAnimation();
                    }
                });
    }

    /**
     * status == 2, 挑战成功
     * status == 3, 挑战失败
     * status == 4, 返现已结束
     * 其余展示返现说明
     */
    public final void handleCheckAction() {
        // taskDetail is null until the first load succeeds, so the action cannot pick a branch
        // yet.
        if (taskDetail == null) {
            ToastUtils.showShort("数据加载失败，请重新尝试");
            return;
        }

        // The tap is tracked before the switch, so it is recorded for every status.
        StatsTracker c = StatsTracker.getInstance();
        c.put("current_page", "刷题营详情");
        c.put("button_name", "返现");
        c.track("fbtc_Challenge_details");

        // Statuses other than 2, 3 and 4, such as 0 or 1, fall to the default branch and show the
        // cashback rules dialog.
        switch (taskDetail.wholeChallengeStatus) {
            case 2:
                loadChallengeSuccess();
                break;
            case 3:
                viewTaskFailureContainer.setVisibility(View.VISIBLE);
                break;
            case 4:
                ToastUtils.showShort("刷题营返现已结束");
                break;
            default:
                showResultDialog();
                break;
        }
    }

    public final void loadPageData() {
        // The task detail and QR code requests run independently, and neither waits for the other.
        loadTaskDetail();
        ShareApiManager.getApi().getQrCode(8, 0L)
                .C0(eye.b())
                .j0(jse.a())
                .subscribe(new ApiObserverCommon<BaseRsp<QrCodeBean>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<QrCodeBean> qrCodeBeanBaseRsp) {
                        // Only stored here; showCheckSuccess hands it to the check-in success
                        // view.
                        qrCodeUrl = qrCodeBeanBaseRsp.getData().codeUrl;
                    }
                });
    }

    public final void shareChallenge() {
        // Fetches the share text for this challenge behind a progress dialog, then opens a
        // ShareDialog whose content is built from that response.
        ChallengeService.getApi().getShareContent(challengeId)
                .C0(eye.b())
                .j0(jse.a())
                .H(disposable -> getDialogManager().showProgress(this, ""))
                .subscribe(new ApiObserverCommon<BaseRsp<String>>(this) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getDialogManager().dismissProgress();
                    }

                    @Override
                    public void onSuccess(BaseRsp<String> rsp) {
                        new ShareDialog(
                                ChallengeDetailActivity.this.getActivity(),
                                getDialogManager(),
                                i -> new ShareQrContent(this, rsp)
                        ).show(false);
                    }
                });
    }

    public final void loadTaskDetail() {
        // Fills the header, tiles and rings, selects a day, and compares the new statuses with the
        // stored ones to trigger success views.
        ChallengeService.getApi().getTaskDetail(challengeId)
                .C0(eye.b())
                .j0(jse.a())
                .H(disposable -> getDialogManager().showProgress(this, ""))
                .subscribe(new ApiObserverCommon<BaseRsp<UserTaskDetailBean>>(this) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getDialogManager().dismissProgress();
                    }

                    @Override
                    public void onSuccess(BaseRsp<UserTaskDetailBean> rsp) {
                        taskDetail = rsp.getData();
                        viewTitle.setText(taskDetail.shortName);
                        // The zero check keeps the ring from getting NaN. For example, 3 of 7 days
                        // gives about 0.43.
                        if (taskDetail.totalDayNumber == 0) {
                            viewInnerCircle.setProgress(0);
                        } else {
                            viewInnerCircle.setProgress(
                                    (float) taskDetail.completeDayNumber / taskDetail.totalDayNumber);
                        }

                        if (taskDetail.totalNumber == 0) {
                            viewOuterCircle.setProgress(0);
                        } else {
                            // The cast to float must come before the division, or integer division
                            // would give 0. For example, 30 of 120 answers gives 0.25.
                            float outerProgress = (float) taskDetail.answerNumber / taskDetail.totalNumber;
                            viewOuterCircle.setProgress(outerProgress);
                            // The bar appears only for partial progress and is hidden at exactly 0
                            // or 1.
                            if (outerProgress == 1 || outerProgress == 0) {
                                progressView.setVisibility(View.GONE);
                            } else {
                                progressView.setVisibility(View.VISIBLE);
                                progressView.setProgress(outerProgress);
                            }
                        }

                        if (taskDetail.everyLevelStatus != null && taskDetail.everyLevelStatus.size() > 0) {
                            for (int i = 0; i < taskDetail.everyLevelStatus.size(); i++) {
                                // 最多显示8个日期，多余的忽略
                                if (i < dateViews.length) {
                                    // Tiles with no matching entry keep their earlier binding and
                                    // visibility.
                                    dateViews[i].bind(taskDetail.everyLevelStatus.get(i), i);
                                    dateViews[i].setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        if (initialLoad) {
                            // Today's index and the baseline statuses are fixed on the first load
                            // only; later reloads compare against these values.
                            currentIndex = findTodayIndex(taskDetail.everyLevelStatus);
                            selectedIndex = currentIndex;
                            if (taskDetail.everyLevelStatus != null && taskDetail.everyLevelStatus.size() > 0) {
                                // Baseline for today's check-in, compared on later reloads to
                                // detect a change from not done to done.
                                processStatus = taskDetail.everyLevelStatus.get(currentIndex).processStatus;
                            }
                            // This is cleared before the check below. On the first load the
                            // baseline was just read from the same data, so that check finds no
                            // change.
                            initialLoad = false;
                            wholeChallengeStatus = taskDetail.wholeChallengeStatus;
                        }

                        // Uses selectedIndex, not currentIndex, so a reload keeps the day the user
                        // chose.
                        selectDate(selectedIndex);
                        // The label always describes today's tile (currentIndex), whatever day is
                        // selected.
                        renderStudyLabel(taskDetail, currentIndex);

                        // The success view fires only on a change to 2 seen after the first load.
                        // If the first load already reports 2, the snapshot is also 2 and nothing
                        // opens.
                        if (wholeChallengeStatus != 2 && taskDetail.wholeChallengeStatus == 2) {
                            wholeChallengeStatus = 2;
                            // 刷题状态变为刷题成功
                            loadChallengeSuccess();
                        } else {// 选中当天时检测是否刚完成打卡
                            // Check-in success is detected only while today's tile is selected.
                            if (!initialLoad && selectedIndex == currentIndex) {
                                if (taskDetail.everyLevelStatus != null && taskDetail.everyLevelStatus.size() > 0) {
                                    int newProcessStatus = taskDetail.everyLevelStatus.get(currentIndex).processStatus;
                                    // condition: 打卡状态未过 --> 打卡成功
                                    if (processStatus != 1 && newProcessStatus == 1) {
                                        // selectDate above has already started loadSummary; this
                                        // flag is read when that summary request succeeds.
                                        autoShowSuccess = true;
                                        processStatus = 1;
                                    }
                                }
                            }
                        }
                    }
                });
    }

    // selectDate passes the day's date as contentId and the day's processStatus as position. A
    // value of 0 keeps the levels as returned, and any other value runs unlockLevels first.
    public final void loadChallengeLevels(final String contentId, final int position) {
        if (levelSubscription != null && !levelSubscription.isDisposed()) {
            // Drops the previous day's request so an older, slower response cannot overwrite the
            // list for the newly selected day.
            levelSubscription.dispose();
        }

        ChallengeService.getApi().getLevels(contentId, challengeId)
                .C0(eye.b())
                .j0(jse.a())
                .H(disposable -> {
                    // The disposable given here is kept so the next call can cancel this request.
                    levelSubscription = disposable;
                    getDialogManager().showProgress(this, "");
                })
                .subscribe(new ApiObserverCommon<BaseRsp<ChallengeLevelBeans>>(this) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getDialogManager().dismissProgress();
                    }

                    @Override
                    public void onSuccess(BaseRsp<ChallengeLevelBeans> rsp) {
                        if (position == 0) {
                            levelAdapter.levels = rsp.getData().list;
                        } else {
                            levelAdapter.levels = unlockLevels(rsp.getData().list);
                        }
                        // The adapter receives the levels, the status value and the date together,
                        // then redraws once.
                        levelAdapter.selectedPosition = position;
                        levelAdapter.contentId = contentId;
                        levelAdapter.notifyDataSetChanged();
                    }
                });
    }

    // Unlocks every level up to and including the first one with levelProcessStatus 0, changing
    // and returning the same list. For statuses [1,1,0,0], levels 0 to 2 are unlocked. For [1,1],
    // the index 2 is clamped to 1 and both levels are unlocked. A null or empty list is returned
    // unchanged.
    public final List<ChallengeLevelBean> unlockLevels(List<ChallengeLevelBean> levels) {
        if (levels != null && levels.size() > 0) {
            // Starts past the end, so "no unprocessed level" becomes the clamp case below.
            int unprocessIndex = levels.size();
            for (int i = 0; i < levels.size(); i++) {
                if (levels.get(i).levelProcessStatus == 0) {
                    unprocessIndex = i;
                    break;
                }
            }

            if (unprocessIndex == 0) {
                levels.get(0).isUnLocked = true;
            } else {
                if (unprocessIndex > levels.size() - 1) {
                    unprocessIndex = levels.size() - 1;
                }
                for (int i = 0; i <= unprocessIndex; i++) {
                    levels.get(i).isUnLocked = true;
                }
            }
        }
        return levels;
    }

    /**
     * 查看相应日期的level内容
     */
    public final void selectDate(int index) {
        // Re-anchoring both horizontal constraints to the tile's id centers the highlight over it.
        ConstraintLayout.LayoutParams linearParams =
                (ConstraintLayout.LayoutParams) viewSelectWhite.getLayoutParams();
        linearParams.leftToLeft = dateViewIds[index];
        linearParams.rightToRight = dateViewIds[index];
        viewSelectWhite.setLayoutParams(linearParams);
        for (int i = 0; i < dateViews.length; i++) {
            if (i == index) {
                dateViews[i].setSelected(true);
            } else {
                dateViews[i].setSelected(false);
            }
        }

        // This local shadows the field and is the tile's own day entry. Tiles never bound have no
        // task, so nothing is loaded for them.
        UserTaskDetailBean taskDetail = dateViews[index].task;
        if (taskDetail != null) {
            loadChallengeLevels(taskDetail.date, taskDetail.processStatus);
            loadSummary(taskDetail.date);
            // The same status-2 test drives both the check button and the adapter's isFirstTask
            // flag.
            if (taskDetail.processStatus == 2) {
                viewCheck.setVisibility(View.VISIBLE);
            } else {
                viewCheck.setVisibility(View.GONE);
            }

            levelAdapter.taskDay = index;
            levelAdapter.isFirstTask = (taskDetail.processStatus == 2);
            levelAdapter.notifyDataSetChanged();
        }
    }

    public final void showResultDialog() {
        // The dialog inflates its own layout with the fixed cashback rules text, and its accept
        // button only dismisses it.
        BaseDialog resultDialog = new BaseDialog(this, getDialogManager(), null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                View contentView = getLayoutInflater().inflate(R.layout.zjchallenge_dialog_result_item, null);
                contentView.findViewById(R.id.viewRewardAccept).setOnClickListener(view -> {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                TextView rewardContent = contentView.findViewById(R.id.viewRewardContent);
                rewardContent.setText("完成7日打卡任务，学费在刷题营结束后的3个工作日原路返还至付款账户，请注意查收。通过非法手段破坏活动的行为，一律不予返现。如有问题，请联系在线客服。");
                setContentView(contentView);
                // Can also be closed by a tap outside or by the back key.
                setCanceledOnTouchOutside(true);
                setCancelable(true);
            }
        };
        resultDialog.show();
    }

    public final void loadSummary(final String contentId) {
        // Like the levels, a day's summary still on its way when another day is chosen is dropped.
        if (summarySubscription != null && !summarySubscription.isDisposed()) {
            summarySubscription.dispose();
        }
        // The date string is sent as contentId, together with this challenge's id.
        ChallengeService.getApi().getDaySummary(contentId, challengeId)
                .C0(eye.b())
                .j0(jse.a())
                .H(disposable -> {
                    summarySubscription = disposable;
                    getDialogManager().showProgress(this, "");
                })
                .subscribe(new ApiObserverCommon<BaseRsp<SummaryBean>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<SummaryBean> rsp) {
                        // The summary drives the adapter's summary row and also decides the
                        // promotion below.
                        levelAdapter.summaryBean = rsp.getData();
                        levelAdapter.notifyDataSetChanged();
                        // Consumes the one-shot flag so the check-in view shows once, with the
                        // summary that just arrived.
                        if (autoShowSuccess) {
                            autoShowSuccess = false;
                            showCheckSuccess(rsp.getData());
                        }
                        if (levelAdapter.hasUser()) {
                            // The argument is true when the day's accuracy is below the average
                            // accuracy. For example, 0.6 against 0.75 gives true, and the
                            // promotion is shown.
                            loadPromotion(rsp.getData().accuracy < rsp.getData().averageAccuracy);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getDialogManager().dismissProgress();
                    }
                });
    }

    /**
     * 为 true 时展示推广，否则清空
     */
    public final void loadPromotion(final boolean isAbove) {
        // A null result from getPromotion leaves the adapter's promotion as it was.
        vre<BaseRsp<PromotionBean>> observable = PromotionApi.getPromotion("shty");
        if (observable != null) {
            observable.subscribe(new ApiObserverCommon<BaseRsp<PromotionBean>>(this) {
                @Override
                public void onSuccess(BaseRsp<PromotionBean> rsp) {
                    // Both outcomes redraw, so a promotion from an earlier day is cleared when the
                    // flag is false.
                    if (isAbove) {
                        levelAdapter.promotionBean = rsp.getData();
                    } else {
                        levelAdapter.promotionBean = null;
                    }
                    levelAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * 展示打卡成功弹窗
     */
    public final void showCheckSuccess(SummaryBean summaryBean) {
        viewCheckSuccessView.setVisibility(View.VISIBLE);
        // Without task detail, the view gets an empty name and 0 completed days.
        if (taskDetail != null) {
            viewCheckSuccessView.bindSummary(summaryBean, taskDetail.shortName, taskDetail.completeDayNumber, qrCodeUrl);
        } else {
            viewCheckSuccessView.bindSummary(summaryBean, "", 0, qrCodeUrl);
        }
        viewCheckSuccessView.playSuccessAnimation();
    }

    public final void openExerciseReport(String coursePrefix, long exerciseId) {
        // For a prefix p and exercise 42, the path is /p/exercise/42/report.
        Router.getInstance().open(ChallengeDetailActivity.this, String.format("/%s/exercise/%s/report", coursePrefix, exerciseId));
    }

    public final void openLevelExercise(long sheetId, String date) {
        // The server creates the exercise for this sheet and date, and the route uses the prefix
        // and id from its reply, not any local values.
        ChallengeService.getApi().createLevelExercise(challengeId, sheetId, date)
                .C0(eye.b())
                .j0(jse.a())
                .H(disposable -> getDialogManager().showProgress(this, ""))
                .subscribe(new ApiObserverCommon<BaseRsp<ChallengeLevelBean>>(this) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getDialogManager().dismissProgress();
                    }

                    @Override
                    public void onSuccess(BaseRsp<ChallengeLevelBean> rsp) {
                        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                        builder.path(
                                String.format("/%s/exercise/%s", rsp.getData().coursePrefix, rsp.getData().exerciseId)
                        );
                        RouteRequest request = builder.build();
                        Router.getInstance().open(ChallengeDetailActivity.this, request);
                    }
                });
    }

    public final void openExercise(long exerciseId, String coursePrefix) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        // Same path as the report route but without the /report suffix.
        builder.path(
                String.format("/%s/exercise/%s", coursePrefix, exerciseId)
        );
        RouteRequest request = builder.build();

        Router.getInstance().open(ChallengeDetailActivity.this, request);
    }

    /**
     * 学习标签
     */
    public final void renderStudyLabel(UserTaskDetailBean data, int index) {
        // Called with the freshly loaded task detail, so null only if the response had no data.
        if (data == null) {
            return;
        }

        viewCurrStudyQues.setText(String.valueOf(data.answerNumber));
        viewTopTotalQues.setText("/" + data.totalNumber);

        int achievement = 0;
        if (data.totalDayNumber != 0) {
            // Whole-number percent that truncates. For example, 3 of 7 days gives 300 / 7 = 42.
            achievement = data.completeDayNumber * 100 / data.totalDayNumber;
        }

        SpanUtils builder = new SpanUtils();
        builder.append("7天刷题营第");
        builder.setForegroundColor(getResources().getColor(R.color.white_default));

        // Shown one-based, so index 0 reads as day 1.
        builder.append(String.valueOf(index + 1));
        builder.setForegroundColor(getResources().getColor(R.color.zjcommon_ffeb4b));
        builder.setBold();

        builder.append("天，已完成");
        builder.setForegroundColor(getResources().getColor(R.color.white_default));

        builder.append(achievement + "%");
        builder.setForegroundColor(getResources().getColor(R.color.zjcommon_ffeb4b));
        builder.setBold();

        viewLabel.setText(builder.create());
    }

    /**
     * 查找今天所在的序列index，找不到时为0
     */
    public final int findTodayIndex(List<UserTaskDetailBean> taskDetails) {
        // Returns the first entry whose date equals today formatted as yyyyMMdd. A null list, an
        // empty list or no match all give 0, the first tile.
        if (taskDetails != null && taskDetails.size() > 0) {
            for (int i = 0; i < taskDetails.size(); i++) {
                Date current = new Date();
                String currentDate = dateFormat.format(current);
                if (currentDate.equals(taskDetails.get(i).date)) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // viewCheck and viewReCheck share one action. The rank page uses the date of the levels
        // currently loaded in the adapter.
        if (v.getId() == R.id.viewBack) {
            finish();
        } else if (v.getId() == R.id.viewCheck || v.getId() == R.id.viewReCheck) {
            shareChallenge();
        } else if (v.getId() == R.id.viewFailureClose) {
            viewTaskFailureContainer.setVisibility(View.GONE);
        } else if (v.getId() == R.id.viewRank && levelAdapter != null) {
            Router.getInstance().open(ChallengeDetailActivity.this, "/zjchallenge/rank/" + challengeId + "?date=" + levelAdapter.contentId);
        }
        // Runs after every branch, so every click is tracked, including back.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
