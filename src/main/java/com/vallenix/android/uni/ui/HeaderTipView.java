/*
 * Inflates view_header_tip as its own children, then runs ButterKnife over itself.
 */
package com.vallenix.android.uni.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.uni.R;

import butterknife.ButterKnife;

/**
 * A one-line tip above a list.
 */
public class HeaderTipView extends LinearLayout {
    TextView tipView;

    public HeaderTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_header_tip, this, true);
        // Must come after the inflate, since binding looks up the views the layout has just added.
        ButterKnife.bind(this);
    }
}
