/*
 * Shows the page that comes before a mock interview. Each time the screen resumes, it shows a
 * progress dialog and requests the exercise summary. A non-null result fills the description text
 * and wires the start button. The course-set prefix comes from the tiCourse request parameter or,
 * when that is empty, from TiCourseManager; it is passed on with kePrefix to history and exercise
 * navigation. FeatureSwitch.isEnabled() is read at several points to pick the page name, the
 * request prefix, the button text and the exercise id sent on start.
 */
package com.vallenix.android.module.zhaojiao.zjinterviewqa.description;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.RoundCornerButton;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.EmptyChecker;
import unnamed.EventTracker;
import unnamed.ExerciseConfig;
import unnamed.ExerciseNavigator;
import unnamed.ExerciseSummaryApi;
import unnamed.FeatureSwitch;
import unnamed.PageNameHelper;
import unnamed.SensorsTracker;
import unnamed.TiCourseManager;

/**
 * Either route opens this screen, and its {kePrefix} segment fills the kePrefix field.
 */
@Route({"/{kePrefix}/zjinterview/exercise/desc", "/{kePrefix}/kyinterview/exercise/desc"})
public class ZjExerciseDescActivity extends BaseActivity {
    @BindView(R.id.back_icon)
    public ImageView backIcon;
    @BindView(R.id.history_area)
    public LinearLayout historyArea;
    @BindView(R.id.exercise_desc)
    public TextView exerciseDesc;
    @BindView(R.id.exercise_start)
    public RoundCornerButton startExercise;
    @PathVariable
    public String kePrefix;
    @RequestParam("tiCourse")
    public String tiCourseSetPrefix;
    // Null until the first successful load. renderSummary reads it, and the start button's handler
    // reads whatever value it holds at click time.
    public ExerciseSummary summary;

    @Override
    public String getPageName() {
        return FeatureSwitch.isEnabled() ? "ky.mockinterview.home" : PageNameHelper.resolvePageName(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.zjinterview_desc_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When EmptyChecker reports the parameter empty, the course set TiCourseManager gives as
        // current is used, so later tracking and navigation still receive a prefix.
        if (EmptyChecker.isEmpty(tiCourseSetPrefix)) {
            tiCourseSetPrefix = TiCourseManager.getInstance().getCurrentTiCourseSetPrefix();
        }

        backIcon.setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Opens history with the same path prefix and course set, then records the click with both
        // trackers.
        historyArea.setOnClickListener(v -> {
            ExerciseNavigator.openHistory(this, kePrefix, tiCourseSetPrefix);
            EventTracker.trackEvent(60011320L);
            SensorsTracker.trackClick(tiCourseSetPrefix, getActivity(), "ky.mockinterview.home.history");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        SensorsTracker.trackPageView(tiCourseSetPrefix, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the summary on every return to this
        // screen, so the status and button text follow changes made elsewhere.
        loadSummary();
    }

    public final void loadSummary() {
        dialogManager.showProgress(this, "");
        String defaultTiCourseSetPrefix = ExerciseConfig.getDefaultTiCourseSetPrefix();
        // With the switch on, the summary is requested for this page's course set. With it off,
        // the configured default prefix is requested, and tiCourseSetPrefix only feeds tracking
        // and navigation.
        String finalTiCourseSetPrefix = FeatureSwitch.isEnabled() ? tiCourseSetPrefix : defaultTiCourseSetPrefix;
        ExerciseSummaryApi.getApi().getExerciseSummary(finalTiCourseSetPrefix)
                .subscribe(new ApiObserverCommon<BaseRsp<ExerciseSummary>>(ZjExerciseDescActivity.this) {
                    @Override
                    public void onFinally() {
                        super.onFinally();
                        // The dialog is closed in onFinally, so closing it does not depend on
                        // onSuccess running.
                        dialogManager.dismissProgress();
                    }

                    @Override
                    public void onSuccess(BaseRsp<ExerciseSummary> rsp) {
                        // A response with null data leaves the previous summary, text and button
                        // untouched.
                        if (rsp.getData() != null) {
                            summary = rsp.getData();
                            renderSummary();
                        }
                    }
                });
    }

    public final void renderSummary() {
        // Needs summary to be non-null; the shown caller assigns it just before calling.
        exerciseDesc.setText(summary.getDesc());
        startExercise.setEnabled(true);

        String buttonCopy;
        // The button text is fixed while the switch is on; otherwise ExerciseNavigator maps the
        // status code to text.
        if (FeatureSwitch.isEnabled()) {
            buttonCopy = "开始作答";
        } else {
            buttonCopy = ExerciseNavigator.getButtonText(summary.getStatus());
        }
        startExercise.setOnClickListener((v) -> {
            // With the switch on, -1 is sent in place of the summary's exercise id; the status and
            // both prefixes are sent either way.
            long targetExerciseId = FeatureSwitch.isEnabled() ? -1L : summary.getExerciseId();
            ExerciseNavigator.openExercise(ZjExerciseDescActivity.this,
                    summary.getStatus(),
                    kePrefix,
                    targetExerciseId,
                    tiCourseSetPrefix);
            // The click event carries the same button text as the exposure event logged below.
            EventTracker.trackEventWithProperty(60011311L, "按钮文案", buttonCopy);
            SensorsTracker.trackClick(tiCourseSetPrefix, getActivity(), "ky.mockinterview.home.start");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        startExercise.setText(buttonCopy);
        // Logged on every render, so once per resume that returns data.
        EventTracker.trackEventWithProperty(60011310L, "按钮文案", buttonCopy);
    }
}
