/*
 * Extends the quick exercise report with the homework's name as the bar title and a line about how
 * the class did. homeworkReport is set from outside; on restore it is rebuilt from the JSON saved
 * under "homework.report", but only if nothing has set it yet. refreshReport lets the parent draw
 * first and fills the summary only when both the homework report and the parent's report exist.
 */
package com.vallenix.android.uni.feature.homework.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.feature.homework.data.HomeworkReport;
import com.vallenix.android.uni.fragment.ExerciseReportQuickFragment;
import com.vallenix.android.zhaojiao.R;

import unnamed.GsonProvider;

/**
 * Report of a homework: the practice report under the homework's name, with how the class did.
 */
public class HomeworkReportFragment extends ExerciseReportQuickFragment {
    /**
     * Set by the screen before the fragment is added; kept across restarts.
     */
    public HomeworkReport homeworkReport;

    @ViewId(R.id.report_summary)
    private TextView summaryView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (homeworkReport == null && savedInstanceState != null && savedInstanceState.containsKey("homework.report")) {
            homeworkReport = GsonProvider.fromJson(savedInstanceState.getString("homework.report"), HomeworkReport.class);
        }
    }

    @Override
    protected void refreshReport() {
        super.refreshReport();
        if (homeworkReport == null || report == null) {
            return;
        }
        reportBar.setTitle(homeworkReport.getName());
        summaryView.setVisibility(View.VISIBLE);
        // The rate becomes a whole percent, so 0.876 gives 88; the arguments fill the summary
        // string in the order count, percent, rank.
        summaryView.setText(getString(R.string.homework_report_summary, homeworkReport.getSubmitCount(),
                Math.round(homeworkReport.getAvgCorrectRate() * 100), homeworkReport.getRank()));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (homeworkReport != null) {
            // The report is saved as JSON so that onCreate can read it back under the same key
            // after the fragment is recreated.
            outState.putString("homework.report", homeworkReport.writeJson());
        }
    }
}
