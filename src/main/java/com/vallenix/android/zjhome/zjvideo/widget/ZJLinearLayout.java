package com.vallenix.android.zjhome.zjvideo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The home card's row containers: a plain LinearLayout.
 */
public class ZJLinearLayout extends LinearLayout {
    public ZJLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
