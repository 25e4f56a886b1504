/*
 * Constraint layout that passes touch events on to its normal handling only when the event source
 * equals 4369, and leaves all other events unconsumed.
 */
package com.vallenix.android.mind.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

public class MindConstraintLayout extends ConstraintLayout {
    public MindConstraintLayout(Context context) {
        super(context);
    }

    public MindConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MindConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only events whose source is 4369 are handled; all others are ignored
        if (event.getSource() != 4369) {
            // Returning false reports the event as not consumed, so children never see it and a
            // parent may handle it instead.
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Applies the same source filter, so this layout never intercepts events from other
        // sources away from its children.
        if (event.getSource() != 4369) {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }
}
