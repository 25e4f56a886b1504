/*
 * A text view showing an integer. setValue counts from the shown number to the new one over 600 ms
 * with a ValueAnimator, while setNumber can set it at once. value holds the target, and NO_VALUE
 * shows a dash.
 */
package com.vallenix.android.common.ui.magic;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A number that counts up from the value shown to the value set; NO_VALUE shows "-".
 */
public class MagicIntView extends TextView {
    public static final int NO_VALUE = Integer.MIN_VALUE;

    private ValueAnimator animator;
    private int value = NO_VALUE;

    public MagicIntView(Context context) {
        super(context);
    }

    public MagicIntView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MagicIntView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setValue(int newValue) {
        // Counting starts from the last target, or from 0 if there is none. If an animation is
        // still running, it starts from the number currently shown: changing to 50 while 0→100
        // shows 37 counts 37→50.
        int from = value == NO_VALUE ? 0 : value;
        if (animator != null) {
            if (animator.isRunning()) {
                from = (Integer) animator.getAnimatedValue();
            }
            animator.cancel();
        }
        value = newValue;
        // The old animator was cancelled just above, so a running count cannot overwrite the dash.
        if (newValue == NO_VALUE) {
            setText("-");
            return;
        }
        animator = ValueAnimator.ofInt(from, newValue);
        animator.setDuration(600);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        animator.start();
    }

    /** Shows the number, counting to it when animate. */
    public void setNumber(int number, boolean animate) {
        if (animate) {
            setValue(number);
        } else {
            if (animator != null) {
                animator.cancel();
            }
            // Storing the number means a later animated setValue counts from it.
            value = number;
            setText(String.valueOf(number));
        }
    }
}
