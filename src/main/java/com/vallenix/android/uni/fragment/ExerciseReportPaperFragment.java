/*
 * In onViewCreated the fragment builds a header through the overridable createReportHeader and
 * adds it to the header container. refreshReport then either binds the report or shows an empty
 * tip. bindReport stores the report, sets the title, renders and themes the header, then fills and
 * themes the capacity footer. Subclasses can swap the header by overriding createReportHeader.
 */
package com.vallenix.android.uni.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.data.question.report.ExerciseReport;
import com.vallenix.android.uni.fragment.base.BaseExerciseReportFragment;
import com.vallenix.android.uni.ui.report.PaperReportFooter;
import com.vallenix.android.uni.ui.report.PaperReportHeader;
import com.vallenix.android.uni.ui.report.ReportHeader;
import com.vallenix.android.zhaojiao.R;

import unnamed.ToastUtil;

/**
 * Report of a paper: the header's score, trend and difficulty (createReportHeader), then the
 * per-keypoint capacity and the answer card.
 */
public class ExerciseReportPaperFragment extends BaseExerciseReportFragment {
    @ViewId(R.id.report_header_container)
    private ViewGroup headerContainer;
    @ViewId(R.id.report_footer)
    protected PaperReportFooter capacityHolder;

    /**
     * This is null until onViewCreated runs, so bindReport, which calls header.render, must not
     * run before the view exists.
     */
    private ReportHeader header;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exercise_report_paper;
    }

    /**
     * This is the single place the header type is chosen, and it is called once per view creation.
     * An override must return a new view each time, because the result is added to
     * headerContainer.
     */
    protected ReportHeader createReportHeader() {
        return new PaperReportHeader(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        header = createReportHeader();
        headerContainer.addView(header);
    }

    @Override
    protected void refreshReport() {
        // Without a report, the container shows the empty tip and both sharing and the report
        // button are hidden. The bar title below is set on both paths.
        if (reportData.getReport() != null) {
            bindReport(reportData.getReport());
        } else {
            ToastUtil.showEmptyView(reportContainer, getString(R.string.report_empty_tip), true);
            reportBar.setShareVisible(false);
            reportButton.setVisibility(View.GONE);
        }
        reportBar.setTitle(R.string.report_paper_bar_title);
    }

    protected void bindReport(ExerciseReport report) {
        // The report is stored in the base class's field before anything is drawn.
        this.report = report;
        bindTitle(report);
        // Each part is rendered before its theme is applied, in the same order for the header and
        // the footer.
        header.render(report);
        header.applyTheme();
        capacityHolder.bindReport(report, 0, answerCardDelegate);
        capacityHolder.applyTheme();
    }
}
