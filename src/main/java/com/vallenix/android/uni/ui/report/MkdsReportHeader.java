/*
 * Fills the header of a mock-exam report from an ExerciseReport: the score panel, a score
 * distribution built from the report's score statistics, and a one-line exam status summary.
 * render keeps the report so applyTheme can rebuild the styled status text after a theme change.
 * The status counts come from classifying each answer by its status, and the digits of the correct
 * count in that text get their own style.
 */
package com.vallenix.android.uni.ui.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.data.protal.SimpleUserReport;
import com.vallenix.android.uni.data.question.report.AnswerReport;
import com.vallenix.android.uni.data.question.report.ExerciseReport;
import com.vallenix.android.zhaojiao.R;

import unnamed.AppUtils;
import unnamed.OptionLabels;
import unnamed.Themeable;

public class MkdsReportHeader extends ReportHeader implements Themeable {
    @ViewId(R.id.report_header_score)
    ReportScoreView scoreView;

    @ViewId(R.id.report_header_exam_status)
    TextView examStatusView;

    @ViewId(R.id.report_header_trend_bg)
    ReportImageAxis trendBgView;

    @ViewId(R.id.report_header_trend)
    ReportDistView trendView;

    private ExerciseReport report;

    public MkdsReportHeader(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    public MkdsReportHeader(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MkdsReportHeader(Context context) {
        super(context);
    }

    @Override
    protected final void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);

        setOrientation(VERTICAL);
        inflater.inflate(R.layout.view_mkds_report_header, this);
        Injector.inject(this, this);
    }

    @Override
    public final void render(ExerciseReport report) {
        this.report = report;
        // The score and the derived scores are rounded to whole numbers for display, and the score
        // rank is formatted by AppUtils.formatRank.
        scoreView.briefValueView.setValue((int) Math.round(report.getScore()));
        scoreView.detailLeftView.setValue(AppUtils.formatRank(report.getScoreRank()));

        scoreView.detailMiddleView.setValue("" + (int) Math.round(report.getJamStat().getHighestScore()));
        scoreView.detailRightView.setValue("" + (int) Math.round(report.getJamStat().getAvgScore()));

        // Packs the user's score and the group's average, highest score and spread into a
        // SimpleUserReport, which ReportDistView then draws from.
        SimpleUserReport simple = new SimpleUserReport();
        simple.setFullMark(report.getFullMark());
        simple.setForecastScore((int) Math.round(report.getScore()));
        simple.setAvgForecastScore(report.getJamStat().getAvgScore());
        simple.setMaxForecastScore(report.getJamStat().getHighestScore());
        double sigma = report.getJamStat().getSigma();
        // A spread below 0.01 is replaced by 11 before it reaches the distribution view, so a
        // near-zero sigma is never passed on.
        simple.setSigma(sigma < 0.01 ? 11 : sigma);

        trendBgView.setFullMark(report.getFullMark());
        trendView.setReport(simple, true);
        renderExamStatus(report);
    }

    private void renderExamStatus(ExerciseReport report){
        int correctAnswerCount = 0;
        int wrongAnswerCount = 0;
        int noAnswerCount = 0;
        int cantAnswerCount = 0;
        // Checks run in a fixed order, so a status that matches several predicates counts once, in
        // the first bucket it matches. A status that matches none is counted only in quesCount.
        if(report.getAnswers() != null){
            for (AnswerReport answerReport : report.getAnswers()) {
                if (OptionLabels.isCantAnswer(answerReport.getStatus())) {
                    cantAnswerCount++;
                } else if (OptionLabels.isNotAnswered(answerReport.getStatus())) {
                    noAnswerCount++;
                } else if (OptionLabels.isWrong(answerReport.getStatus())) {
                    wrongAnswerCount++;
                } else if (OptionLabels.isCorrect(answerReport.getStatus())) {
                    correctAnswerCount++;
                }
            }
        }
        // The total is the length of the answer array, not the sum of the buckets, and is 0 when
        // answers is null.
        int quesCount = 0;
        if(report.getAnswers() != null){
            quesCount = report.getAnswers().length;
        }
        String statusTemplate = getContext().getString(R.string.desc_exam_status, quesCount, correctAnswerCount, wrongAnswerCount);
        // The no-answer and can't-answer clauses are appended only when their counts are non-zero.
        if (noAnswerCount != 0) {
            statusTemplate += getContext().getString(R.string.desc_exam_status_no_answer, noAnswerCount);
        }
        if (cantAnswerCount != 0) {
            statusTemplate += getContext().getString(R.string.desc_exam_status_cant_answer, cantAnswerCount);
        }
        // The styled span assumes the formatted status puts the correct count five characters
        // after the digits of the question count. With 20 questions and 15 correct, start is 2 + 5
        // = 7 and end is 9.
        int start = String.valueOf(quesCount).length() + 5;
        int end = start + String.valueOf(correctAnswerCount).length();
        CharSequence styled = AppUtils.createStyledText(getContext(), statusTemplate,
                R.style.Text_UserReport_SectionDesc_CorrectAnswer, start, end);
        examStatusView.setText(styled);
    }

    // #region theme
    @Override
    public final void applyTheme() {
        super.applyTheme();
        // Skipped before the first render, when no report has been kept.
        if (report != null) {
            renderExamStatus(report);
        }
        getThemePlugin().applyTextColor(this, R.id.report_header_trend_tip, R.color.text_header_tip);
        getThemePlugin().applyTextColor(this, R.id.report_header_exam_status_tip, R.color.text_header_tip);
        getThemePlugin().applyTextColor(this, R.id.report_header_exam_status, R.color.text_report_section_desc);
        getThemePlugin().applyBackgroundColor(this, R.id.report_header_trend_area, R.color.bg_report_graph_trend);
    }
    // #end-region theme
}
