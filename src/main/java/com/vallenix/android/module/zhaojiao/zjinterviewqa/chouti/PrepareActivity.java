/*
 * Preparation screen shown before an interview exercise. It displays the drawn question and a
 * 20-minute countdown, then launches the exercise through ExerciseNavigator. Route variables and
 * request params supply kePrefix, exerciseId, the question content and tiCourseSetPrefix. onCreate
 * shows the content directly when it was passed in; otherwise loadContent fetches the exercise
 * detail first. initViews then fills the view, arms the start button and starts the timer.
 * enterExercise runs from a quick start on the button or when the timer ends, and it cancels the
 * timer before leaving.
 */
package com.vallenix.android.module.zhaojiao.zjinterviewqa.chouti;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.interview_qa.data.ExerciseDetail;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.RoundCornerButton;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.EventTracker;
import unnamed.StringUtils;
import unnamed.ExerciseRepository;
import unnamed.ExerciseNavigator;
import unnamed.TimeFormatter;
import unnamed.ConfirmListener;

@Route("/{kePrefix}/zjinterview/prepare/{exerciseId}")
public class PrepareActivity extends BaseActivity {
    @BindView(R.id.back_icon)
    public ImageView backIcon;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.question_bar_time_text)
    public TextView questionBarTimeText;
    @BindView(R.id.question_content)
    public UbbView questionContent;
    @BindView(R.id.exercise_start)
    public RoundCornerButton exerciseStart;
    /**
     * Overwritten on each tick with the seconds left; the start button compares it against 15 * 60
     * = 900 to decide whether to ask for confirmation first.
     */
    public int remainingSeconds = 20 * 1000 * 60;

    /**
     * Created in initViews and null until then, hence the null checks in enterExercise and
     * onDestroy.
     */
    private CountDownTimer countDownTimer;

    @PathVariable
    public String kePrefix;
    @PathVariable
    public long exerciseId;
    /**
     * Question text handed over by ChoutiActivity; when it is empty, loadContent fetches it from
     * the exercise detail.
     */
    @RequestParam
    public String content;
    @RequestParam
    public String tiCourseSetPrefix;

    @Override
    public int getLayoutId() {
        return R.layout.zjinterview_prepare_activity;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        backIcon.setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        if (StringUtils.isEmpty(content)) {
            loadContent();
        } else {
            initViews();
        }
    }

    public final void loadContent() {
        // The progress dialog is dismissed in onFinish, which is also where initViews runs, so the
        // views are set up only after the request ends.
        dialogManager.showProgress(this, "");
        ExerciseRepository.detailApi(kePrefix)
                .getExerciseDetail(exerciseId)
                .subscribe(new ApiObserverCommon<BaseRsp<ExerciseDetail>>(PrepareActivity.this) {
                    @Override
                    public void onFinish() {
                        dialogManager.dismissProgress();
                        initViews();
                    }

                    @Override
                    public void onSuccess(BaseRsp<ExerciseDetail> rsp) {
                        // Uses the same getQuestion(2) path as ChoutiActivity, so both screens
                        // show the same text.
                        content = rsp.getData().getQuestion(2)
                                .getInterviewQuestion()
                                .getContent();
                    }
                });
    }

    public final void initViews() {
        questionContent.setUbb(content);
        exerciseStart.setEnabled(true);
        exerciseStart.setOnClickListener(view -> {
            EventTracker.track(60011316L);
            // 剩余时间不足 15 分钟时直接进入
            if (remainingSeconds < 15 * 60) {
                // Worked example: a tick at 899,400 ms left rounds to 899 s, which is under 900,
                // so a tap enters at once. At 900,400 ms it rounds to 900 and the confirm dialog
                // appears instead.
                enterExercise();
            } else {
                // At or above the threshold, the tap opens a cancelable confirm dialog whose
                // listener is a ConfirmListener built on this activity.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.dialogManager(dialogManager);
                builder.cancelable(true);
                builder.message("每天只有一次模拟面试机会，确认进入面试吗");
                builder.positiveButton("确认");
                builder.negativeButton("取消");
                builder.listener(new ConfirmListener(this));
                AlertDialog dialog = builder.build();
                dialog.show();
                EventTracker.track(60011317L);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Counts down 1,200,000 ms in 1000 ms steps; reaching zero enters the exercise without a
        // tap.
        countDownTimer = new CountDownTimer(1000 * 60 * 20, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds to the nearest second, e.g. 1,199,990 ms becomes 1200 s rather than 1199.
                remainingSeconds = Math.round((float) millisUntilFinished / 1000);
                questionBarTimeText.setText(TimeFormatter.format(remainingSeconds));
            }

            @Override
            public void onFinish() {
                enterExercise();
            }
        }.start();
    }

    public final void enterExercise() {
        // Cancelling first stops a pending onFinish from launching the exercise a second time
        // after a manual start.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        ExerciseNavigator.startExercise(this, kePrefix, exerciseId, tiCourseSetPrefix);
        finish();
    }

    @Override
    public void onDestroy() {
        // Stops further ticks from updating views after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
