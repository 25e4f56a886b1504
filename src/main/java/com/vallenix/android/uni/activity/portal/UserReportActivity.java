/*
 * Shows the signed-in user's report for the current course. onCreate first requires a user id;
 * without one, the not-logged-in handler runs and no request starts. Otherwise a UserReportTask
 * for the course and user is given getCachedReport as its cached data. Each result delivered to
 * onSuccess goes to show, which fills the summary text and, when there is a forecast, the
 * distribution chart.
 */
package com.vallenix.android.uni.activity.portal;

import android.os.Bundle;
import android.widget.TextView;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.base.BaseCourseActivity;
import com.vallenix.android.uni.data.protal.SimpleUserReport;
import com.vallenix.android.uni.ui.bar.BackBar;
import com.vallenix.android.uni.ui.report.ReportDistView;
import com.vallenix.android.zhaojiao.R;

import unnamed.UserNotLoggedInException;
import unnamed.UserPrefs;
import unnamed.UserReportTask;

/**
 * The user's data report of a course: the forecast score among all users' scores, questions
 * answered and days practised. Shows the kept report at once, then the fresh one.
 */
public class UserReportActivity extends BaseCourseActivity {
    @ViewId(R.id.title_bar)
    BackBar titleBar;
    @ViewId(R.id.user_report_dist)
    ReportDistView distView;
    @ViewId(R.id.user_report_summary)
    TextView summaryView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_report;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setTitle(R.string.user_report_title);
        int userId;
        try {
            // requireUserId throws when no user is signed in; the early return leaves the screen
            // with only its title set.
            userId = UserPrefs.getInstance().requireUserId();
        } catch (UserNotLoggedInException e) {
            unnamed.AppUtils.handleNotLoggedIn(this, e);
            return;
        }
        new UserReportTask(getCourseId(), userId) {
            @Override
            public Object loadCachedData() {
                return getCachedReport();
            }

            @Override
            protected void onSuccess(Object result) {
                show((SimpleUserReport) result);
            }
        }.call(this);
    }

    private void show(SimpleUserReport report) {
        // The summary string takes the answer count first and the exercise-day count second.
        summaryView.setText(getString(R.string.user_report_summary, report.getAnswerCount(), report.getExerciseDay()));
        // Without a forecast score the chart is never set, so only the summary line changes.
        if (report.hasForcastScore()) {
            distView.setReport(report, true);
        }
    }
}
