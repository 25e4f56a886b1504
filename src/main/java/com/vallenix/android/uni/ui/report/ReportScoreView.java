/*
 * Score summary layout with a brief value counter and three detail items, inflated from its own
 * layout and bound through @ViewId. The bound views are package-private, so code in this package
 * can fill them. applyTheme runs the base theme pass first, then recolors the brief block and the
 * dividers by id under this view.
 */
package com.vallenix.android.uni.ui.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.common.ui.magic.MagicIntView;
import com.vallenix.android.zhaojiao.R;

public class ReportScoreView extends FbLinearLayout {
    /**
     * Set by Injector.inject in init from the inflated layout.
     */
    @ViewId(R.id.score_brief_value) MagicIntView briefValueView;
    @ViewId(R.id.score_detail_left) ExerciseReportStatItemView detailLeftView;
    @ViewId(R.id.score_detail_middle) ExerciseReportStatItemView detailMiddleView;
    @ViewId(R.id.score_detail_right) ExerciseReportStatItemView detailRightView;

    public ReportScoreView(Context context) {
        super(context);
    }

    public ReportScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReportScoreView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        // Inflate before inject, because the annotated ids exist only after the layout is
        // attached.
        inflater.inflate(R.layout.view_report_score, this);
        Injector.inject(this, this);
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
        getThemePlugin().applyChildBackground(this, R.id.score_brief, R.color.bg_report_forecast);
        getThemePlugin().applyChildTextColor(this, R.id.score_brief_tip, R.color.text_report_forecast);
        // The brief value is themed by id even though it is also a bound field.
        getThemePlugin().applyChildTextColor(this, R.id.score_brief_value, R.color.text_report_forecast);
        getThemePlugin().applyChildTextColor(this, R.id.score_brief_value_tip, R.color.text_report_forecast);

        // Both dividers share one color resource.
        getThemePlugin().applyChildBackground(this, R.id.divider_left, R.color.divider_exercise_report_stat);
        getThemePlugin().applyChildBackground(this, R.id.divider_right, R.color.divider_exercise_report_stat);
    }
}
