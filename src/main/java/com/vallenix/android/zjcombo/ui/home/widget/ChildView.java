/*
 * Abstract FrameLayout base for the views that VerticalAutoScrollView creates by reflection and
 * then feeds items through setData, so each subclass needs a public one-argument Context
 * constructor.
 */
package com.vallenix.android.zjcombo.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public abstract class ChildView extends FrameLayout {

    public abstract void setData(Object data);

    public ChildView(Context context) {
        this(context, null);
    }

    public ChildView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChildView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
