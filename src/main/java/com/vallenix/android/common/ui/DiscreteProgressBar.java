package com.vallenix.android.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A bar of five steps filled up to a level.
 */
public class DiscreteProgressBar extends ProgressBar {
    public DiscreteProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal);
        setMax(5);
    }

    public void setLevel(int level) {
        setProgress(Math.max(0, Math.min(level, getMax())));
    }
}
