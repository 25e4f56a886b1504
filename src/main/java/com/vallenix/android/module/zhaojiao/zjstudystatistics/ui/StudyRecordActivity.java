/*
 * Shows the signed-in user's study record: today's time split by activity in a pie chart, today's,
 * longest single and total study time, a daily rank list and a share image. onCreate runs
 * initViews, which creates the view model, the circle-crop avatar option and the rank adapter and
 * starts the statistics and rank requests; then loadUserProfile; then bindEvents, which observes
 * the statistics result and wires the clicks and scrolling. Statistics arrive through the view
 * model's statistics value and are drawn by the observer and renderLearnRecord, while rank data
 * comes straight from the API into renderRank. The avatar subscription is held in disposable and
 * released in onDestroy.
 */
package com.vallenix.android.module.zhaojiao.zjstudystatistics.ui;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.common.model.PicUrls;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.R;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.bean.LearnRecordBean;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.bean.RankBean;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.bean.RankDatasBean;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.bean.StatisticsBean;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.challenge.ui.start.bean.ActivityInfoBean;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.databinding.ZjstyRecordActivityBinding;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.widget.CustomConstraintLayout;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.widget.PieChartView;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.vallenix.android.zhaojiao.common.share.QrCodeBean;
import com.vallenix.android.zhaojiao.common.utils.Status;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickStatHelper;
import unnamed.DensityUtils;
import unnamed.Consumer3;
import unnamed.CircleCropTransform;
import unnamed.Disposable;
import unnamed.EventTracker;
import unnamed.Function;
import unnamed.ImageLoader;
import unnamed.ImmersiveUtil;
import unnamed.MainScheduler;
import unnamed.Observable;
import unnamed.ObservableEmitter;
import unnamed.ObservableOnSubscribe;
import unnamed.ObservableSource;
import unnamed.RankAdapter;
import unnamed.RequestOptions;
import unnamed.Resource;
import unnamed.Router;
import unnamed.RouteRequest;
import unnamed.Schedulers;
import unnamed.ScreenUtil;
import unnamed.ShareApiManager;
import unnamed.ShareDialog;
import unnamed.StatusBarHelper;
import unnamed.StatusObserver;
import unnamed.StringUtils;
import unnamed.StudyApi;
import unnamed.UserManager;
import unnamed.UserSession;
import unnamed.ViewModelProvider;

@Route({"/zj/studyrecord"})
public class StudyRecordActivity
        extends BaseActivity implements View.OnClickListener {

    // True while the bottom rank bar is slid in, so the scroll listener starts an animation only
    // when the state changes rather than on every scroll event.
    public boolean isTopBarVisible;

    /**
     * Opens the study record; the question-bank home hands on its forecast score.
     */
    public static void launch(android.content.Context context, String forecastScore) {
        context.startActivity(new android.content.Intent(context, StudyRecordActivity.class).putExtra("forecastScore", forecastScore));
    }

    // Display name, taken from the session user and falling back to the session user name when
    // that is empty.
    public String nickname;
    // Local avatar path read on an IO thread in loadUserProfile; a null value is stored as an
    // empty string so the main-thread consumer can skip loading.
    public String avatarUrl;

    @ViewBinding
    public ZjstyRecordActivityBinding binding;

    // Circle-crop image option shared by every avatar load; it is set in initViews, which must run
    // before loadUserProfile and renderRank use it.
    public RequestOptions circleTransform;

    // Adapter for rank entries after the top three; renderRank replaces its whole data list on
    // each call.
    public RankAdapter rankAdapter;

    // Converts seconds to an hours-and-minutes label, padding only the minutes to two digits: 3725
    // s gives hour 1, minute 2, so "1小时02分"; 7800 s gives "2小时10分".
    public final String formatDuration(long duration) {
        long hour = duration / 3600;
        long minute = (duration % 3600) / 60;
        if (minute < 10) {
            return hour + "小时" + "0" + minute + "分";
        }

        return hour + "小时" + minute + "分";
    }

    // Holds the avatar subscription so onDestroy can dispose it if it is still running.
    public Disposable disposable;

    // Reads the avatar off the main thread and loads it into the avatar view on the main thread;
    // the nickname is read and set synchronously.
    public final void loadUserProfile() {
        disposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> observableEmitter) throws Exception {
                PicUrls picUrls = UserManager.getInstance().getPicUrls(false);
                avatarUrl = picUrls.getLocalAvatarUrl();
                if (avatarUrl == null) {
                    avatarUrl = "";
                }
                observableEmitter.onNext(avatarUrl);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribeConsumers(new Consumer3<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Skips loading when there is no local avatar, so the avatar view keeps
                        // what the layout gives it.
                        if (!TextUtils.isEmpty(avatarUrl)) {
                            ImageLoader.with(binding.avatar)
                                    .load(avatarUrl)
                                    .apply(circleTransform)
                                    .error(R.drawable.user_avatar_default)
                                    .into(binding.avatar);
                        }
                    }
                }, new Consumer3<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });

        User currentUser = UserSession.getInstance().getUser();
        if (currentUser != null) {
            nickname = currentUser.getNickname();
        }

        // Falls back to the session user name both when there is no user and when the user's
        // nickname is empty.
        if (StringUtils.isEmpty(nickname)) {
            nickname = UserSession.getInstance().getUserName();
        }
        binding.nickname.setText(nickname);
    }

    public StudyRecordViewModel viewModel;

    // Draws today's breakdown: a pie slice for each non-zero percentage, then each category's
    // duration in minutes; a null record leaves all of these views unchanged.
    public final void renderLearnRecord(LearnRecordBean learnRecordBean) {
        if (learnRecordBean != null) {

            // Colors are matched by index to the four categories in the order they are tested
            // below: lessons, recitation, practice, other.
            int[] colors = {R.color.zjsty_3c7cfc, R.color.zjsty_FFD640, R.color.zjsty_FE6440, R.color.zjsty_4DD5BA};

            List<PieChartView.Item> list = new ArrayList<PieChartView.Item>();
            if (learnRecordBean.videoPercent != 0) {
                list.add(new PieChartView.Item(learnRecordBean.videoPercent, getResources().getColor(colors[0]), learnRecordBean.videoPercent + "%", "听课"));
            }
            if (learnRecordBean.recitePercent != 0) {
                list.add(new PieChartView.Item(learnRecordBean.recitePercent, getResources().getColor(colors[1]), learnRecordBean.recitePercent + "%", "背诵"));
            }
            if (learnRecordBean.practicePercent != 0) {
                list.add(new PieChartView.Item(learnRecordBean.practicePercent, getResources().getColor(colors[2]), learnRecordBean.practicePercent + "%", "刷题"));
            }
            if (learnRecordBean.otherPercent != 0) {
                list.add(new PieChartView.Item(learnRecordBean.otherPercent, getResources().getColor(colors[3]), learnRecordBean.otherPercent + "%", "其它"));
            }

            // When every percentage is zero the empty icon and text show, and the chart becomes
            // INVISIBLE rather than GONE so the layout keeps its space.
            if (list.size() > 0) {
                binding.pieChart.setData(list);
                binding.pieEmptyIcon.setVisibility(View.GONE);
                binding.pieEmptyText.setVisibility(View.GONE);
                binding.pieChart.setVisibility(View.VISIBLE);
            } else {
                binding.pieEmptyIcon.setVisibility(View.VISIBLE);
                binding.pieEmptyText.setVisibility(View.VISIBLE);
                binding.pieChart.setVisibility(View.INVISIBLE);
            }


            //分钟保留1位小数
            String videoDurationText = String.format("%.1f", learnRecordBean.videoDuration / 60f);
            // Durations are seconds; one decimal is kept and a trailing ".0" is dropped, so 90 s
            // shows "1.5" and 120 s shows "2".
            binding.videoDuration.setText(videoDurationText.replace(".0", ""));
            String reciteDurationText = String.format("%.1f", learnRecordBean.reciteDuration / 60f);
            binding.reciteDuration.setText(reciteDurationText.replace(".0", ""));
            String practiceDurationText = String.format("%.1f", learnRecordBean.practiceDuration / 60f);
            binding.practiceDuration.setText(practiceDurationText.replace(".0", ""));
            String otherDurationText = String.format("%.1f", learnRecordBean.otherDuration / 60f);
            binding.otherDuration.setText(otherDurationText.replace(".0", ""));
        }
    }

    // Fills the three podium slots from the first three top entries, then the user's own row, then
    // the list for entries from index three on; nothing at all is rendered when the top list is
    // null or empty, not even the user's row.
    public final void renderRank(RankDatasBean rankDatasBean) {
        if (rankDatasBean != null) {
            List<RankBean> top = rankDatasBean.top;
            if (top != null && top.size() > 0) {
                // An empty name is shown as "无" so the slot is never left blank.
                if (TextUtils.isEmpty(top.get(0).name)) {
                    binding.top1Name.setText("无");
                } else {
                    binding.top1Name.setText(top.get(0).name);
                }
                // Study time is in seconds; 3900 s shows hour "1" and minute "05", the minute
                // padded to two digits.
                binding.top1Hour.setText(String.valueOf((int) (top.get(0).todayStudyTime / 3600)));
                int minute = (int) (top.get(0).todayStudyTime % 3600 / 60);
                if (minute < 10) {
                    binding.top1Minute.setText("0" + minute);
                } else {
                    binding.top1Minute.setText(String.valueOf(minute));
                }

                binding.top1StudyDays.setText("共学习" + top.get(0).studyDays + "天");

                ImageLoader.with(binding.top1Avatar)
                        .load(top.get(0).imgUrl)
                        .apply(circleTransform)
                        .error(R.drawable.user_avatar_default)
                        .into(binding.top1Avatar);

                // The second and third slots are filled only when the list is long enough;
                // otherwise their views keep their previous content.
                if (top.size() > 1) {
                    if (TextUtils.isEmpty(top.get(1).name)) {
                        binding.top2Name.setText("无");
                    } else {
                        binding.top2Name.setText(top.get(1).name);
                    }
                    binding.top2Hour.setText(String.valueOf((int) (top.get(1).todayStudyTime / 3600)));
                    minute = (int) (top.get(1).todayStudyTime % 3600 / 60);
                    if (minute < 10) {
                        binding.top2Minute.setText("0" + minute);
                    } else {
                        binding.top2Minute.setText(String.valueOf(minute));
                    }

                    binding.top2StudyDays.setText("共学习" + top.get(1).studyDays + "天");

                    ImageLoader.with(binding.top2Avatar)
                            .load(top.get(1).imgUrl)
                            .apply(circleTransform)
                            .error(R.drawable.user_avatar_default)
                            .into(binding.top2Avatar);
                }

                if (top.size() > 2) {
                    if (TextUtils.isEmpty(top.get(2).name)) {
                        binding.top3Name.setText("无");
                    } else {
                        binding.top3Name.setText(top.get(2).name);
                    }
                    binding.top3Hour.setText(String.valueOf((int) (top.get(2).todayStudyTime / 3600)));
                    minute = (int) (top.get(2).todayStudyTime % 3600 / 60);
                    if (minute < 10) {
                        binding.top3Minute.setText("0" + minute);
                    } else {
                        binding.top3Minute.setText(String.valueOf(minute));
                    }

                    binding.top3StudyDays.setText("共学习" + top.get(2).studyDays + "天");

                    ImageLoader.with(binding.top3Avatar)
                            .load(top.get(2).imgUrl)
                            .apply(circleTransform)
                            .error(R.drawable.user_avatar_default)
                            .into(binding.top3Avatar);
                }

                RankBean me = rankDatasBean.me;
                if (me != null) {
                    binding.myRank.setText(rankDatasBean.rankStr);
                    // The user's own time uses formatDuration, giving a single label instead of
                    // the separate hour and minute views of the podium.
                    binding.myStudyTime.setText(formatDuration(me.todayStudyTime));

                    binding.myStudyDays.setText("共学习" + me.studyDays + "天");

                    ImageLoader.with(binding.myAvatar)
                            .load(me.imgUrl)
                            .apply(circleTransform)
                            .error(R.drawable.user_avatar_default)
                            .into(binding.myAvatar);
                }

                // Entries after the top three go into the list
                if (top.size() > 3) {
                    // Clearing before adding keeps repeated calls from piling up duplicate
                    // entries.
                    binding.rankContainer.setVisibility(View.VISIBLE);
                    rankAdapter.getData().clear();
                    rankAdapter.getData().addAll(top.subList(3, top.size()));
                    rankAdapter.notifyDataSetChanged();
                } else {
                    binding.rankContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    // Requests the rank data on an IO thread and renders it on the main thread; the observer is
    // tied to this activity.
    public void loadRank() {
        StudyApi.getApi().getRank().subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<BaseRsp<RankDatasBean>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<RankDatasBean> rankDatasBeanBaseRsp) {
                        renderRank(rankDatasBeanBaseRsp.getData());
                    }
                });
    }

    // Wires the statistics observer, the share and back clicks, the scroll-driven title bar and
    // rank bar, and the challenge entry; it runs after initViews because it needs viewModel and
    // the binding.
    public final void bindEvents() {

        viewModel.statistics.observe(this, new StatusObserver<Resource<StatisticsBean>>() {
            @Override
            public void onChanged(Resource<StatisticsBean> statisticsBeanResource) {

                // Start shows a blocking progress dialog; Error and Success both close it, and
                // only Success with data updates the views.
                if (statisticsBeanResource.status == Status.Start) {
                    getDialogManager().showProgress(StudyRecordActivity.this, "");
                } else if (statisticsBeanResource.status == Status.Error) {
                    getDialogManager().closeProgress();
                } else if (statisticsBeanResource.status == Status.Success) {
                    getDialogManager().closeProgress();
                    if (statisticsBeanResource.data != null) {

                        LearnRecordBean learnRecordBean = statisticsBeanResource.data.todayLearningRecord;
                        renderLearnRecord(learnRecordBean);
                        if (learnRecordBean != null) {
                            // Today's time is shown unpadded: 3725 s gives hour "1" and minute
                            // "2".
                            binding.todayStudyHour.setText(String.valueOf(learnRecordBean.duration / 3600));
                            binding.todayStudyMinute.setText(String.valueOf((learnRecordBean.duration % 3600) / 60));
                        }

                        binding.singleStudyHour.setText(String.valueOf((statisticsBeanResource.data.maxSingleDuration / 3600)));
                        binding.singleStudyMinute.setText(String.valueOf((statisticsBeanResource.data.maxSingleDuration % 3600) / 60));

                        binding.totalStudyHour.setText(String.valueOf((statisticsBeanResource.data.sumDuration / 3600)));
                        binding.totalStudyMinute.setText(String.valueOf((statisticsBeanResource.data.sumDuration % 3600) / 60));

                        binding.soup.setText(statisticsBeanResource.data.chickenSoup);
                        binding.signInfo.setText(statisticsBeanResource.data.clockOffTip);

                        // The span starts after the two-character prefix and stops before the
                        // final character, so with 15 days the text "相伴15天" has length 5 and only
                        // "15", indices 2 to 4, is bold and white.
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        builder.append("相伴" + statisticsBeanResource.data.studyDays + "天");
                        builder.setSpan(new StyleSpan(Typeface.BOLD), 2, builder.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new ForegroundColorSpan(Color.WHITE), 2, builder.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        binding.totalStudyDays.setText(builder);
                    }
                }
            }
        });

        binding.viewShare.setOnClickListener(this);

        binding.viewBack.setOnClickListener(this);

        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Any scroll away from the top switches the title bar to a white background with
                // dark icons; at the very top it goes back to transparent with white icons.
                if (scrollY > 0) {
                    binding.viewBack.setImageResource(R.drawable.title_bar_back);
                    binding.title.setTextColor(getResources().getColor(R.color.black));
                    binding.viewShare.setImageResource(R.drawable.zjsty_icon_share_black);
                    binding.titleContainer.setBackgroundColor(getResources().getColor(R.color.white_default));
                } else {
                    binding.viewBack.setImageResource(R.drawable.title_bar_back_white);
                    binding.title.setTextColor(getResources().getColor(R.color.white_default));
                    binding.viewShare.setImageResource(R.drawable.zjsty_icon_share);
                    binding.titleContainer.setBackgroundColor(getResources().getColor(R.color.transparent));
                }

                // Slide the bottom rank bar in once the rank list has been scrolled past, out again when back
                float rankTop = binding.rankContainer.getTop() - ScreenUtil.getScreenHeight() + DensityUtils.dp2px(144);
                float rankContainerHeight = binding.myRankBar.getHeight();
                if (scrollY > rankTop){
                    binding.myRankBar.setVisibility(View.VISIBLE);
                    if (!isTopBarVisible) {
                        ObjectAnimator containerAnimator = ObjectAnimator.ofFloat(binding.myRankBar, "translationY", rankContainerHeight, 0);
                        containerAnimator.start();
                        isTopBarVisible = true;
                    }
                }else {
                    if (isTopBarVisible) {
                        ObjectAnimator containerAnimator = ObjectAnimator.ofFloat(binding.myRankBar, "translationY", 0, rankContainerHeight);
                        containerAnimator.start();
                        isTopBarVisible = false;
                    }
                }

            }
        });

        // Fetches the challenge info behind a progress dialog, which onFinish closes; status 0
        // opens the challenge start page, and any other status opens the detail page with the
        // fetched info passed as an extra.
        binding.challengeEntry.setOnClickListener(view -> {
            getDialogManager().showProgress(StudyRecordActivity.this, "");
            StudyApi.getApi().getChallengeInfo().subscribeOn(Schedulers.io())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(new ApiObserverCommon<BaseRsp<ActivityInfoBean>>(StudyRecordActivity.this) {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            getDialogManager().closeProgress();
                        }

                        @Override
                        public void onSuccess(BaseRsp<ActivityInfoBean> activityInfoBeanBaseRsp) {
                            if (activityInfoBeanBaseRsp.getData().status == 0) {
                                Router.getInstance().open(StudyRecordActivity.this, "/zjstudy/challenge/start");
                            } else {
                                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                                builder.path("/zjstudy/challenge/detail");
                                builder.extra("activityInfoBean", activityInfoBeanBaseRsp.getData());
                                RouteRequest routeRequest = builder.build();
                                Router.getInstance().route(StudyRecordActivity.this, routeRequest);
                            }
                        }
                    });
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public String getPageId() {
        return "tc_home_studyrecord";
    }

    // Opens the share dialog; for each chosen channel it records the channel, fetches a QR code,
    // renders the root container into a share image that includes the code URL, and wraps the
    // resulting image string in a ShareInfo.
    public final void showShareDialog() {
        new ShareDialog(StudyRecordActivity.this, getDialogManager(), null, new int[]{5, 0, 1, 2, 3, 4}) {
            @Override
            public Observable<ShareInfo> createShareInfo(int type) {
                EventTracker.trackEvent(60010530L, "分享方式", ShareHelper.channelNames.get(type));
                return ShareApiManager.getApi()
                        .getQrCode(4, 0L).flatMap(new Function<BaseRsp<QrCodeBean>, ObservableSource<ShareInfo>>() {
                            @Override
                            public ObservableSource<ShareInfo> apply(BaseRsp<QrCodeBean> rsp) throws Exception {
                                return CustomConstraintLayout.createShareImage(StudyRecordActivity.this, binding.rootContainer, rsp.getData().codeUrl)
                                        .map(new Function<String, ShareInfo>() {
                                            @Override
                                            public ShareInfo apply(String s) throws Exception {
                                                ShareInfo shareInfo = new ShareInfo();
                                                shareInfo.setImageUrl(s);
                                                return shareInfo;
                                            }
                                        });
                            }
                        });
            }
        }.show(true);
    }

    // Makes the status bar transparent and pads both the title container and its mocker for it,
    // then creates the view model and starts loading statistics, builds the avatar crop option and
    // rank list, and requests the rank.
    public final void initViews() {
        StatusBarHelper.setupWindow(getWindow());
        StatusBarHelper.applyImmersiveStyle(getWindow());
        StatusBarHelper.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        ImmersiveUtil.fitStatusBar(binding.titleContainer);
        ImmersiveUtil.fitStatusBar(binding.titleContainerMocker);

        // The statistics request starts here, before bindEvents registers its observer later in
        // onCreate.
        viewModel = new ViewModelProvider(this).get(StudyRecordViewModel.class);
        viewModel.loadStatistics();

        circleTransform = RequestOptions.bitmapTransform(new CircleCropTransform());

        binding.rankList.setLayoutManager(new LinearLayoutManager(this));
        rankAdapter = new RankAdapter();
        binding.rankList.setAdapter(rankAdapter);

        loadRank();
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The two ids are tested separately, and the click is tracked for every view either way.
        if (view.getId() == R.id.viewShare) {
            showShareDialog();
            ClickStatHelper.trackClick(view, "tc_home_studyrecord_share");
        }

        if (view.getId() == R.id.viewBack) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // The order matters: initViews sets viewModel, circleTransform and rankAdapter, which
    // loadUserProfile and bindEvents then use.
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        loadUserProfile();
        bindEvents();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the avatar subscription is disposed here; the rank and challenge requests run
        // through observers created with this activity.
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }
}
