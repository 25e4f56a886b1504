/*
 * An on/off switch: the platform Switch with both of its constructors passed straight through.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.Switch;

/**
 * An on/off switch.
 */
public class SwitchButton extends Switch {
    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
