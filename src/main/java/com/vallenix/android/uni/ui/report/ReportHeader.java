package com.vallenix.android.uni.ui.report;

import android.content.Context;
import android.util.AttributeSet;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.uni.data.question.report.ExerciseReport;

/**
 * The top of an exercise report; the subclass shows the report's numbers in render.
 */
public abstract class ReportHeader extends FbLinearLayout {

    public ReportHeader(Context context) {
        super(context);
    }

    public ReportHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReportHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract void render(ExerciseReport report);
}
