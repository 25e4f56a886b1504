package com.vallenix.android.uni.feature.mkds.activity;

import android.view.View;

import com.vallenix.android.uni.feature.mkds.data.MkdsReportBrief;
import com.vallenix.android.uni.logic.CourseManager;
import com.umeng.analytics.MobclickAgent;

import unnamed.ActivityNavigator;
import unnamed.AnalyticsHelper;

/**
 * Opens the full report for the brief captured when showReport ran. The course id comes from
 * CourseManager at click time, not from the brief.
 */
final class MkdsHomeActivity$7 implements android.view.View.OnClickListener {

    private MkdsHomeActivity activity;
    private MkdsReportBrief brief;

    MkdsHomeActivity$7(MkdsHomeActivity activity, MkdsReportBrief mkdsReportBrief) {
        super();
        this.activity = activity;
        brief = mkdsReportBrief;
    }

    @Override
    public void onClick(View view) {
        AnalyticsHelper.getInstance().logEvent("mkds_history_page", "view_report", "");
        MobclickAgent.onEvent(activity, "fb_mkds_history_report");
        int courseId = CourseManager.getInstance().getCourseId();
        ActivityNavigator.toMkdsReport(activity, courseId, brief.getId());
    }

}
