package com.vallenix.android.ui.shadow;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A constraint layout that casts a shadow: a card raised over the screen.
 */
public class ShadowConstraintLayout extends ConstraintLayout {

    public ShadowConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setElevation(getResources().getDisplayMetrics().density * 4);
    }
}
