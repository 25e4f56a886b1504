/*
 * refreshReport alone drives the screen. It sets the bar title, then either shows the empty tip
 * and stops, or binds the report to the header's ring, counts, answer card and difficulty and to
 * the footer's keypoint panel. Both halves are themed last. The header and footer come from the
 * layout through @ViewId, not built in code.
 */
package com.vallenix.android.uni.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.data.question.report.ExerciseReport;
import com.vallenix.android.uni.fragment.base.BaseExerciseReportFragment;
import com.vallenix.android.uni.ui.report.DifficultyToggleListener;
import com.vallenix.android.uni.ui.report.QuickReportFooter;
import com.vallenix.android.uni.ui.report.QuickReportHeader;
import com.vallenix.android.zhaojiao.R;

import unnamed.ToastUtil;

/**
 * Report of a practice: correct of all questions (with its ring), the answer card, the
 * difficulty and the per-keypoint capacity.
 */
public class ExerciseReportQuickFragment extends BaseExerciseReportFragment {
    @ViewId(R.id.quick_report_header)
    protected QuickReportHeader header;
    @ViewId(R.id.quick_report_footer)
    protected QuickReportFooter footer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exercise_report_quick;
    }

    @Override
    protected void refreshReport() {
        // The title is set first, so it is present even on the early return below.
        reportBar.setTitle(R.string.report_quick_bar_title);
        ExerciseReport report = reportData.getReport();
        // With no report, the screen shows only the empty tip; sharing and the report button are
        // hidden and nothing else is bound.
        if (report == null) {
            ToastUtil.showEmptyView(reportContainer, getString(R.string.report_empty_tip), true);
            reportBar.setShareVisible(false);
            reportButton.setVisibility(View.GONE);
            return;
        }
        this.report = report;
        bindTitle(report);
        // The ring takes the correct count and the total. For example, 8 correct of 10 questions
        // passes (8, 10), and the two number views below then show 8 and 10.
        header.diagramContainer.setScore(report.getCorrectCount(), report.getQuestionCount());
        header.correctCountView.setValue(report.getCorrectCount());
        header.totalCountView.setValue(report.getQuestionCount());
        header.answerCard.setDelegate(answerCardDelegate);
        header.answerCard.render(0, 5);
        header.difficultyItemView.setDifficultyValue(report.getDifficulty());
        // The difficulty item only becomes tappable when the report has a difficulty interval.
        // Otherwise it has no click listener and just shows the value.
        if (report.getDifficultyInterval() != null) {
            Animation show = AnimationUtils.loadAnimation(getActivity(), R.anim.transparancy);
            // setFillAfter keeps each fade's final state once it ends, so the toggled part stays
            // shown or hidden instead of snapping back.
            show.setFillAfter(true);
            Animation hide = AnimationUtils.loadAnimation(getActivity(), R.anim.reverse_transparancy);
            hide.setFillAfter(true);
            header.difficultyItemView.setOnClickListener(new DifficultyToggleListener(header, report, show, hide));
        }
        footer.capacityPanel.setKeypoints(report.getKeypoints());
        // The footer copies whatever visibility setKeypoints left on the capacity panel, so the
        // footer hides whenever the panel is hidden.
        footer.setVisibility(footer.capacityPanel.getVisibility());
        header.applyTheme();
        footer.applyTheme();
    }
}
