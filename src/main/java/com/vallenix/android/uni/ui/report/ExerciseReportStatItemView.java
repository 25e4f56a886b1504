package com.vallenix.android.uni.ui.report;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One number of a report's statistics row.
 */
public class ExerciseReportStatItemView extends TextView {

    public ExerciseReportStatItemView(Context context) {
        super(context);
    }

    public ExerciseReportStatItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue(String value) {
        setText(value);
    }

    /**
     * The value followed by its unit, as "75%" or "80分".
     */
    public void setValue(String value, String unit) {
        setText(value + unit);
    }

    public void setValue(int value, String unit) {
        setValue(String.valueOf(value), unit);
    }
}
