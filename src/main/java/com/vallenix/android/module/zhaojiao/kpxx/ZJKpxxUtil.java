/*
 * Entry points that open the next step of a study schedule. startScheduleStep fetches a step's
 * detail and takes one of two routes. It either checks an exercise's status and opens the exercise
 * or its report, or decrypts the step's cards and opens the recite or memory-write page. Either
 * way it records the step name for statistics. Progress dialogs are shown while a request runs and
 * dismissed in onFinish, and the class also wraps theme access and builds the dialog shown when a
 * step is done.
 */
package com.vallenix.android.module.zhaojiao.kpxx;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.zhaojiao.kpxx.data.CardBookDetailBean;
import com.vallenix.android.module.zhaojiao.kpxx.data.CardContentBean;
import com.vallenix.android.module.zhaojiao.kpxx.databinding.ZjkpxxLayoutScheduleFinishBinding;
import com.vallenix.android.module.zhaojiao.kpxx.ui.bean.BookExtBean;
import com.vallenix.android.module.zhaojiao.kpxx.ui.schedule.home.bean.ScheduleBean;
import com.vallenix.android.module.zhaojiao.kpxx.ui.schedule.home.data.ExerciseStatus;
import com.vallenix.android.retrofit.data.BaseRsp;
import unnamed.ThemePlugin;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.AccountHolder;
import unnamed.ApiServiceProvider;
import unnamed.BaseDialog;
import unnamed.ClickConsumer;
import unnamed.ExerciseApi;
import unnamed.MainScheduler;
import unnamed.RouterNavigator;
import unnamed.SchedulerProvider;
import unnamed.StatsTracker;
import unnamed.TextCipher;
import unnamed.ThemeManager;
import unnamed.RouteRequest;

public class ZJKpxxUtil {

    /**
     * 根据练习状态跳转练习页或报告页，未完成时上报开始练习
     */
    public static void startExercise(FbActivity activity, long exerciseId, String tikuCoursePrefix, int status, long levelId, int planId, long trainCourseId, ClickConsumer callback) {
        openExercise(activity, exerciseId, tikuCoursePrefix, status, levelId, planId, trainCourseId, callback);
    }

    /**
     * 解密卡片内容后跳转背诵练习页
     */
    public static void startSchedule(Context context, int index, ScheduleBean scheduleBean, ScheduleBean detailBean, long levelId, long trainCourseId, List scheduleBeans, ClickConsumer callback) {
        routeToPractice(context, index, scheduleBean, detailBean, levelId, trainCourseId, scheduleBeans, callback);
    }

    public static void saveCurrentPage(String examStageName) {
        recordPageVisit(examStageName);
    }

    /**
     * The theme is read and written through the shared ThemeManager's plugin.
     */
    public static ThemePlugin.THEME getTheme() {
        return ThemeManager.getInstance().getThemePlugin().getTheme();
    }

    public static void setTheme(ThemePlugin.THEME theme) {
        ThemeManager.getInstance().getThemePlugin().setTheme(theme);
    }

    /**
     * Shows a completion dialog without dimming the screen behind it. The continue button is
     * visible only when planType is not 5 and nextExamStage is non-empty, because the second check
     * can hide the button but never shows it again. Both callbacks receive true and may be null;
     * the click is tracked either way.
     */
    public static void showFinishDialog(FbActivity activity, String examStage, String nextExamStage, ViewGroup viewGroup, ClickConsumer<Boolean> continueCallback, ClickConsumer<Boolean> backCallback, int planType) {
        new BaseDialog(activity, activity.getDialogManager(), null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                getWindow().setDimAmount(0.0F);
                View root = LayoutInflater.from(activity).inflate(R.layout.zjkpxx_layout_schedule_finish, viewGroup, false);
                ZjkpxxLayoutScheduleFinishBinding binding = ZjkpxxLayoutScheduleFinishBinding.bind(root);
                if (planType == 5) {
                    binding.continueButton.setVisibility(View.GONE);
                } else {
                    binding.continueButton.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(nextExamStage)) {
                    binding.continueButton.setVisibility(View.GONE);
                } else {
                    binding.continueButton.setText("继续" + nextExamStage);
                    binding.continueButton.setOnClickListener((content) -> {
                        if (continueCallback != null) {
                            continueCallback.accept(true);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(content);
                    });
                }

                binding.backButton.setOnClickListener((v) -> {
                    if (backCallback != null) {
                        backCallback.accept(true);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                binding.titleText.setText("恭喜完成" + examStage);

                setContentView(root);
                // setCancelable(false) runs last, so Back does not cancel the dialog. Since
                // Android's Dialog cancels on an outside touch only when cancelable, a tap outside
                // does not cancel it either.
                setCanceledOnTouchOutside(true);
                setCancelable(false);
            }
        }.show();
    }

    /**
     * Any exception, such as a missing card list or a failed decrypt, is logged and a short
     * message is shown. Nothing opens and the callback is not called.
     */
    public static void routeToPractice(Context context, int index, ScheduleBean scheduleBean,
                                        ScheduleBean listDetailBean, long levelId, long trainCourseId,
                                        List<ScheduleBean> scheduleBeans, ClickConsumer<Boolean> callback) {
        try {
            CardBookDetailBean bookDetailBean = listDetailBean.cardList;
                    // Titles and contents are overwritten in place, so the caller's detail bean
                    // holds plain text afterwards.
                    for (CardContentBean bean : bookDetailBean.cardExts) {
                        bean.title = TextCipher.decrypt(bean.title, "CARD_DECRYPT_KEY");
                        bean.content = TextCipher.decrypt(bean.content, "CARD_DECRYPT_KEY");
                    }
                    BookExtBean bookExtBean = new BookExtBean();
                    bookExtBean.cardListBean = bookDetailBean.cardExts;
                    bookExtBean.reciteBookId = bookDetailBean.reciteBook.id;
                    // Status 1 marks the step as finished; openExercise uses the same value to
                    // skip the start report.
                    bookExtBean.bookFinished = scheduleBean.status == 1;
                    bookExtBean.trainCourseId = trainCourseId;
                    bookExtBean.levelId = levelId;
                    bookExtBean.tiCoursePrefix = listDetailBean.tikuCoursePrefix;
                    // planId doubles as the schedule mode. startScheduleStep never sends plan 4
                    // here, and plan 5 selects the memory-write page below.
                    bookExtBean.scheduleMode = scheduleBean.planId;
                    bookExtBean.scheduleName = scheduleBean.name;
                    bookExtBean.answerBeans = listDetailBean.answer;
                    bookExtBean.scheduleBeans = scheduleBeans;
                    // scheduleStep keeps the original index, and the pre-increment then looks one
                    // step ahead. With index 2 and three steps the check is 3 < 3, so
                    // scheduleNextName stays unset.
                    bookExtBean.scheduleStep = index;
                    if (++index < scheduleBeans.size()) {
                        bookExtBean.scheduleNextName = scheduleBeans.get(index).name;
                    }
                    String urlString = scheduleBean.planId == 5 ? "/zjkpxx/momerywrite" : "/zjkpxx/practise";
                    RouteRequest url = new RouteRequest.RouteRequestBuilder()
                            .path(urlString)
                            .extra("bookExtBean", bookExtBean)
                            .build();
                    // The callback runs only after the route opened without an exception.
                    RouterNavigator.getInstance().open(context, url);
                    if (callback != null) {
                        callback.accept(true);
                    }

        } catch (Exception e) {
            Log.e("ZJKpxxUtil", "routeToPractice failed", e);
            Toast.makeText(context, "打开失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 已提交跳转报告页，否则跳转练习页
     */
    public static void openExercise(FbActivity activity, long exerciseId, String tikuCoursePrefix, int status, long levelId, int planId, long trainCourseId, ClickConsumer<Boolean> callback) {
        // The status request drives navigation. Its progress dialog opens on subscribe and closes
        // in onFinish below.
        ExerciseApi.create(tikuCoursePrefix).getExerciseStatus(exerciseId)
                .doOnSubscribe((disposable) -> activity.getDialogManager().showProgress(activity, ""))
                .subscribe(new ApiObserverCommon<ExerciseStatus>(activity) {
                    @Override
                    public void onSuccess(ExerciseStatus exerciseStatus) {
                        RouteRequest url;
                        // A submitted exercise opens its report, otherwise the exercise itself.
                        // For example, prefix "abc" and id 42 give /abc/exercise/42/report or
                        // /abc/exercise/42.
                        if (exerciseStatus.isSubmitted()) {
                            url = new RouteRequest.RouteRequestBuilder()
                                    .path(String.format("/%s/exercise/%s/report", tikuCoursePrefix, exerciseId))
                                    .build();
                        } else {
                            url = new RouteRequest.RouteRequestBuilder()
                                    .path(String.format("/%s/exercise/%s", tikuCoursePrefix, exerciseId))
                                    .build();
                        }
                        RouterNavigator.getInstance().open(activity, url);
                        if (callback != null) {
                            callback.accept(true);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        activity.getDialogManager().dismissProgress();
                    }
                });
        // Reports that the plan step started, without waiting for the status request or observing
        // the result. It is skipped when status is 1, the value routeToPractice treats as
        // finished.
        if (status != 1) {
            ApiServiceProvider.getInstance()
                    .reportExerciseStart(trainCourseId, levelId, planId)
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe();
        }
    }

    /**
     * 获取计划步骤详情后开始该步骤
     */
    public static void startScheduleStep(FbActivity activity, int index, List<ScheduleBean> scheduleBeans, long levelId, long trainCourseId, ClickConsumer<Boolean> callback) {
        // An index past the end is ignored silently, with no progress dialog and no callback.
        if (index >= scheduleBeans.size()) {
            return;
        }
        ScheduleBean scheduleBean = scheduleBeans.get(index);
        activity.getDialogManager().showProgress(activity, "");
        // Fetches the step detail for this level, plan and current user on the io scheduler and
        // handles it on the main thread.
        ApiServiceProvider.getInstance()
                .getScheduleDetail(levelId, scheduleBean.planId, AccountHolder.getInstance().getUserId())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<BaseRsp<ScheduleBean>>(activity) {
                    @Override
                    public void onSuccess(BaseRsp<ScheduleBean> response) {
                        // Plan 4 is an exercise step and uses the exerciseId and prefix from the
                        // detail. Any other plan goes through the card path, with the detail as
                        // the card source.
                        if (scheduleBean.planId == 4) {
                            startExercise(activity, response.getData().exerciseId, response.getData().tikuCoursePrefix, scheduleBean.status, levelId, scheduleBean.planId, trainCourseId, callback);
                        } else {
                            startSchedule(activity, index, scheduleBean, response.getData(), levelId, trainCourseId, scheduleBeans, callback);
                        }
                        // Recorded as soon as the open call returns, whether or not
                        // routeToPractice caught an error or the exercise status request later
                        // succeeds.
                        saveCurrentPage(scheduleBean.name);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        activity.getDialogManager().dismissProgress();
                    }
                });
    }

    /**
     * Used by saveCurrentPage after each step is dispatched. It stores the page name under
     * current_page, then tracks the recite-practice event.
     */
    public static void recordPageVisit(String pageName) {
        //记录当前访问页面
        StatsTracker stats = StatsTracker.getInstance();
        stats.put("current_page", pageName);
        stats.track("tc_home_special_recite_practice");
    }
}
