/*
 * Star-icon variant of the shared discrete progress bar: its three constructors only forward to
 * the parent, and init fixes the filled and empty step drawables in code.
 */
package com.vallenix.android.zjhome.zjhome.keypoint;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.vallenix.android.common.ui.DiscreteProgressBar;
import com.vallenix.android.zjhome.R;

/**
 * home细化目标进度条，满星、空星图标在前端写死
 */
public class HomeCapacityProgress extends DiscreteProgressBar {

    public HomeCapacityProgress(Context context) {
        super(context);
    }

    public HomeCapacityProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeCapacityProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        // The parent init runs first, so these two setters run last in init and their star ids are
        // the ones left in place.
        super.init(context, inflater, attrs);
        setDrawableId(R.drawable.zjbarrier_icon_star_3);
        setEmptyDrawableId(R.drawable.zjbarrier_icon_star_3_empty);
    }
}
