/*
 * Header of a paper report. render fills the total and user scores, three stat items, a score
 * trend chart and a difficulty badge from an ExerciseReport, and keeps the report so applyTheme
 * can rebuild the styled status text. Tapping the badge toggles it between its rest position and a
 * spot on a difficulty bar, playing one of two bar animations, and difficultyExpanded carries the
 * toggle state between taps. The badge disables itself during each move, and
 * ExerciseReportDifficultyItemView re-enables it when its animation ends.
 */
package com.vallenix.android.uni.ui.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.magic.MagicIntView;
import com.vallenix.android.uni.data.question.report.AnswerReport;
import com.vallenix.android.uni.data.question.report.ExerciseReport;
import com.vallenix.android.zhaojiao.R;

import unnamed.AppUtils;
import unnamed.EventLogger;
import unnamed.Themeable;
import unnamed.TrendData;
import unnamed.OptionLabels;

public class PaperReportHeader extends ReportHeader implements Themeable {
    @ViewId(R.id.text_total_score)
    private MagicIntView totalScoreView;

    @ViewId(R.id.text_score)
    private MagicIntView scoreView;

    @ViewId(R.id.text_exam_status_desc)
    private TextView examStatusView;

    @ViewId(R.id.trend_axis)
    private ReportImageAxis trendAxis;

    @ViewId(R.id.trend_view)
    private ReportTrendView trendView;

    // stat items to show
    @ViewId(R.id.stat_item_correct_rate)
    private ExerciseReportStatItemView correctRateStatItemView;

    @ViewId(R.id.stat_item_avg_score)
    private ExerciseReportStatItemView avgScoreStatItemView;

    @ViewId(R.id.stat_item_beat)
    private ExerciseReportStatItemView beatUsersStatItemView;

    //difficulty
    @ViewId(R.id.difficulty_value_and_bg)
    ExerciseReportDifficultyItemView difficultyItemView;

    @ViewId(R.id.difficulty_bar)
    ImageView difficultyBar;

    private ExerciseReport report;

    public PaperReportHeader(Context context) {
        super(context);
    }

    public PaperReportHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaperReportHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        setOrientation(VERTICAL);
        inflater.inflate(R.layout.view_paper_report_header, this);
        Injector.inject(this, this);
    }

    @Override
    public final void render(final ExerciseReport report) {
        this.report = report;
        renderExamStatus(report);
        totalScoreView.setValue(report.getFullMark());
        int score = (int) Math.round(report.getScore());
        scoreView.setValue(score);

        //correct rate, avg score & beat
        if(report.getQuestionCount() > 0){
            int scoreRate = (int) Math.round(report.getPaperScoreRank());
            int avgScore = (int) Math.round(report.getPaperAverageScore());
            // Casts to double before dividing so the ratio is not truncated: 7 correct of 20 gives
            // 0.35, which becomes 35 percent.
            int correctRate = (int) Math.round((double) report.getCorrectCount()
                    / report.getQuestionCount() * 100);
            correctRateStatItemView.setValue(correctRate, getContext().getString(R.string.percentage));
            avgScoreStatItemView.setValue(avgScore, getContext().getString(R.string.fen));
            beatUsersStatItemView.setValue(scoreRate, getContext().getString(R.string.percentage));
        }else{
            correctRateStatItemView.setValue("-", "");
            avgScoreStatItemView.setValue("-", "");
            beatUsersStatItemView.setValue("-", "");
        }
        // trend
        trendAxis.setFullMark(report.getFullMark());
        // The data is set both through setData and directly on the trendData field.
        ReportTrendView trend = trendView;
        TrendData trendVO = new TrendData(report.getFullMark(), report.getTrends());
        trend.setData(trendVO);
        trend.trendData = trendVO;

        // reset the trend view's state before redrawing
        trend.selection = null;
        trend.current = trend.initial;
        trend.invalidate();

        // Both animations keep their final state after ending, so the bar stays as the last
        // animation left it.
        final Animation animation1 = AnimationUtils.loadAnimation(getContext(), R.anim.transparancy);
        animation1.setFillAfter(true);
        final Animation animation2 = AnimationUtils.loadAnimation(getContext(), R.anim.reverse_transparancy);
        animation2.setFillAfter(true);
        //difficulty
        difficultyItemView.setDifficultyValue(report.getDifficulty());
        // The listener is replaced on each render and reads the report captured here.
        difficultyItemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The interval is a comma-separated string whose first two parts are parsed as the
                // minimum and maximum difficulty.
                String intervalStr = report.getDifficultyInterval();
                String[] interval = intervalStr.split(",");

                // The bar width is read at tap time, when the bar has been laid out; at render
                // time it could still be 0.
                difficultyItemView.setDiffcultyBarlength(difficultyBar.getWidth());
                // Expanding places the badge by difficulty, and collapsing animates the right
                // margin back to 0. Either way the badge is disabled until its animation ends, so
                // taps during the move are ignored.
                if (!difficultyExpanded) {
                    difficultyBar.startAnimation(animation1);
                    difficultyItemView.positionByDifficulty(Double.valueOf(interval[0]),
                            Double.valueOf(interval[1]), report.getDifficulty());
                    difficultyItemView.setEnabled(false);
                    difficultyExpanded = true;
                    // Logs an analytics event, and only when the badge expands.
                    EventLogger.getInstance().logEvent("套卷报告页", "难度值");
                } else {
                    difficultyBar.startAnimation(animation2);
                    difficultyItemView.animatePosition(0);
                    difficultyItemView.setEnabled(false);
                    difficultyExpanded = false;
                }
            }
        });
    }

    /**
     * Kept across renders and not reset when a new report is rendered.
     */
    boolean difficultyExpanded = false;
    
    /**
     * Unlike the mock-exam header, the correct count comes from report.getCorrectCount() and not
     * from the answers. Answers are sorted only into can't-answer, not-answered and wrong, in that
     * order.
     */
    private void renderExamStatus(ExerciseReport report){
        int wrongAnswerCount = 0;
        int noAnswerCount = 0;
        int cantAnswerCount = 0;
        if(report.getAnswers() != null){
            for (AnswerReport answerReport : report.getAnswers()) {
                if (OptionLabels.isCantAnswer(answerReport.getStatus())) {
                    cantAnswerCount++;
                } else if (OptionLabels.isNotAnswered(answerReport.getStatus())) {
                    noAnswerCount++;
                } else if (OptionLabels.isWrong(answerReport.getStatus())) {
                    wrongAnswerCount++;
                }
            }
        }
        int quesCount = 0;
        if(report.getAnswers() != null){
            quesCount = report.getAnswers().length;
        }
        String statusTemplate = getContext().getString(R.string.desc_exam_status, quesCount, report.getCorrectCount(), wrongAnswerCount);
        if (noAnswerCount != 0) {
            statusTemplate += getContext().getString(R.string.desc_exam_status_no_answer, noAnswerCount);
        }
        if (cantAnswerCount != 0) {
            statusTemplate += getContext().getString(R.string.desc_exam_status_cant_answer, cantAnswerCount);
        }
        // The span offsets assume the correct count sits five characters after the digits of the
        // question count. With 8 questions and 6 correct, start is 6 and end is 7.
        int start = String.valueOf(quesCount).length() + 5;
        int end = start + String.valueOf(report.getCorrectCount()).length();
        CharSequence styled = AppUtils.createStyledText(getContext(), statusTemplate,
                R.style.Text_UserReport_SectionDesc_CorrectAnswer, start, end);
        examStatusView.setText(styled);
    }

    // #region theme
    @Override
    public final void applyTheme() {
        // Rebuilds the status text under the current theme once a report has been rendered.
        if (report != null) {
            renderExamStatus(report);
        }
        getThemePlugin().applyTextColor(totalScoreView, R.color.text_report_forecast);
        getThemePlugin().applyTextColor(scoreView, R.color.text_report_forecast);
        getThemePlugin().applyTextColor(examStatusView, R.color.text_report_section_desc);
        getThemePlugin().applyTextColor(this, R.id.text_exam_status_title, R.color.text_report_section_title);
        getThemePlugin().applyTextColor(this, R.id.text_label_trend_paper, R.color.text_report_section_title);
        getThemePlugin().applyTextColor(this, R.id.text_total_score_label, R.color.text_report_forecast);
        getThemePlugin().applyTextColor(this, R.id.text_total_unit, R.color.text_report_forecast);
        getThemePlugin().applyTextColor(this, R.id.text_score_unit, R.color.text_report_forecast);
        getThemePlugin().applyBackgroundColor(this, R.id.container_report, R.color.bg_report_forecast);
        getThemePlugin().applyBackgroundColor(this, R.id.container_stat, R.color.bg_exercise_report_stat);
        getThemePlugin().applyBackgroundColor(this, R.id.divider_avg_score, R.color.divider_exercise_report_stat);
        getThemePlugin().applyBackgroundColor(this, R.id.divider_beat, R.color.divider_exercise_report_stat);
        getThemePlugin().applyBackgroundColor(this, R.id.container_graph_trend, R.color.bg_report_graph_trend);
        getThemePlugin().applyImage(difficultyBar, R.drawable.bar_difficulty);
        // The badge is themed explicitly here, along with the bar image.
        difficultyItemView.applyTheme();
    }
    // #end-region theme
}
