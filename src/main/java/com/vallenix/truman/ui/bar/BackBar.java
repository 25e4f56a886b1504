package com.vallenix.truman.ui.bar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The lecture screens' back bar (the app's BackBar).
 */
public class BackBar extends com.vallenix.android.uni.ui.bar.BackBar {

    public BackBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
