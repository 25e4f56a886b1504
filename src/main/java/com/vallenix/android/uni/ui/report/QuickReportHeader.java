/*
 * Vertical report header that binds the score chart, correct and total counters, answer card and
 * difficulty bar through @ViewId after inflating its layout. The difficulty bar and its expanded
 * flag are package-private, so DifficultyToggleListener in this package can animate the bar and
 * flip the flag. applyTheme recolors text, backgrounds and the bar image through the theme plugin,
 * then hands the difficulty item view its own theme pass.
 */
package com.vallenix.android.uni.ui.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.common.ui.magic.MagicIntView;
import com.vallenix.android.uni.feature.homework.ui.ScoreChartView;
import com.vallenix.android.zhaojiao.R;

import unnamed.Themeable;

public class QuickReportHeader extends FbLinearLayout implements Themeable {

    @ViewId(R.id.diagram_container) public ScoreChartView diagramContainer;

    @ViewId(R.id.text_correct_count) public MagicIntView correctCountView;
    @ViewId(R.id.text_total_count) public MagicIntView totalCountView;
    @ViewId(R.id.tree_title) public TextView treeTitleView;

    @ViewId(R.id.container_exercise_stat) private View exerciseStatView;
    @ViewId(R.id.text_answer_count) private TextView answerCountView;
    @ViewId(R.id.text_answer_time) private TextView answerTimeView;

    @ViewId(R.id.answer_card_quick) public AnswerCardQuick answerCard;

    @ViewId(R.id.difficulty_bar) ImageView difficultyBar;
    /**
     * Starts false (collapsed); DifficultyToggleListener flips it on each click.
     */
    boolean difficultyExpanded = false;
    @ViewId(R.id.difficulty_value_and_bg) public ExerciseReportDifficultyItemView difficultyItemView;


    public QuickReportHeader(Context context) {
        super(context);
    }

    public QuickReportHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuickReportHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        setOrientation(LinearLayout.VERTICAL);

        inflater.inflate(R.layout.view_quick_report_header, this);
        // Must follow inflate so the annotated ids resolve to the inflated children; every field
        // used below is null before this call.
        Injector.inject(this, this);

        // Hidden after injection, so the exercise statistics block starts out gone even though
        // applyTheme still colors its text and background.
        exerciseStatView.setVisibility(View.GONE);
    }

    @Override
    public final void applyTheme() {
        getThemePlugin().applyTextColor(treeTitleView, R.color.text_report_section_title);

        getThemePlugin().applyTextColor(correctCountView, R.color.text_report_forecast);
        getThemePlugin().applyTextColor(totalCountView, R.color.text_report_forecast);
        getThemePlugin().applyTextColor(answerCountView, R.color.text_exercise_report_stat);
        getThemePlugin().applyTextColor(answerTimeView, R.color.text_exercise_report_stat);

        // Labels and units without fields are found by id under this view, so they need no
        // injected reference.
        getThemePlugin().applyChildTextColor(this, R.id.text_correct_count_label, R.color.text_report_forecast);
        getThemePlugin().applyChildTextColor(this, R.id.text_correct_unit, R.color.text_report_forecast);
        getThemePlugin().applyChildTextColor(this, R.id.text_total_unit, R.color.text_report_forecast);
        getThemePlugin().applyChildTextColor(this, R.id.text_answer_card_label, R.color.text_report_section_title);
        getThemePlugin().applyChildTextColor(this, R.id.text_answer_count_label, R.color.text_exercise_report_stat_label);
        getThemePlugin().applyChildTextColor(this, R.id.text_answer_time_label, R.color.text_exercise_report_stat_label);

        getThemePlugin().applyChildBackground(this, R.id.container_report, R.color.bg_report_forecast);
        getThemePlugin().applyChildBackground(this, R.id.container_answer_card, R.color.bg_report_answer_card);
        getThemePlugin().applyChildBackground(this, R.id.container_exercise_stat, R.color.bg_exercise_report_stat);

        // The bar image also comes from the theme, so a theme switch swaps the drawable as well as
        // the colors.
        getThemePlugin().applyImage(difficultyBar, R.drawable.bar_difficulty);

        // The item view is themed by its own applyTheme rather than by ids here.
        difficultyItemView.applyTheme();
    }
}
