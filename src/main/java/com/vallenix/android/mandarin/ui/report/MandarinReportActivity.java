/*
 * Shows a spoken-Mandarin test report screen for the ReportBean and exercise type passed in by the
 * router. onCreate inflates the view binding, makes the status bar translucent with light-mode
 * icons, and fills the avatar, level image, tip text and score chart. It then wires the continue
 * button to close the screen and logs a stats event carrying the exercise type. bindReport and
 * bindClickListeners both read binding, so they must run after it is inflated and set as the
 * content view.
 */
package com.vallenix.android.mandarin.ui.report;

import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.mandarin.databinding.MandarinActivityLayoutReportBinding;
import com.vallenix.android.mandarin.ui.report.data.ReportBean;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Collections;

import unnamed.StatsTracker;
import unnamed.StatusBarHelper;
import unnamed.ImageLoader;

@Route({"/mandarin/report"})
public class MandarinReportActivity extends BaseActivity {
    // Filled by the router before onCreate; when it is null, bindReport draws nothing and the
    // chart keeps its defaults.
    @RequestParam
    public ReportBean reportBean;

    @RequestParam
    public int exerciseType;

    public MandarinActivityLayoutReportBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MandarinActivityLayoutReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarHelper.setTranslucent(getWindow());
        StatusBarHelper.setStatusBarColor(getWindow(), 0);
        StatusBarHelper.setLightMode(getWindow());

        bindReport();
        bindClickListeners();

        // The event is logged even when reportBean is null; exerciseType is then whatever the
        // router set, or 0.
        StatsTracker tracker = StatsTracker.getInstance();
        tracker.put("tc_testype", exerciseType);
        tracker.log("tc_home_mandarin_test_report");

    }

    public final void bindReport(){
        if (reportBean == null) {
            return;
        }
        ImageLoader.with(binding.viewAvator).load(reportBean.headImage).into(binding.viewAvator);

        ImageLoader.with(binding.viewLevel).load(reportBean.level.img).into(binding.viewLevel);
        binding.viewReportInfo.setText(reportBean.level.tips);

        // Draws the score against the view's built-in thresholds and names first, so the chart
        // still shows a score when levelList is null.
        binding.reportView.setScore(reportBean.score, binding.reportView.thresholds, binding.reportView.levelNames);
        if (reportBean.levelList != null) {
            // Sorts ascending by begin because ReportView finds the score's column by comparing
            // neighbouring thresholds left to right; for example, begins 70, 0 and 60 become 0, 60
            // and 70.
            Collections.sort(reportBean.levelList, (o1, o2) -> o1.begin < o2.begin ? -1 : 1);
            String[] levelNames = new String[reportBean.levelList.size()];
            int[] levels = new int[reportBean.levelList.size()];
            // Builds two index-aligned arrays, so levels[i] is where the column named
            // levelNames[i] starts.
            for (int i = 0; i < reportBean.levelList.size(); i++) {
                levelNames[i] = reportBean.levelList.get(i).name;
                levels[i] = reportBean.levelList.get(i).begin;
            }
            binding.reportView.setScore(reportBean.score, levels, levelNames);
        }
    }

    public final void bindClickListeners() {
        binding.viewContinue.setOnClickListener(v -> {
            finish();
            // The click is reported to Sensors Data after finish() is requested; finish does not
            // stop the rest of the listener from running.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
