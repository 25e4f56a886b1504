/*
 * Shows an int that counts to each new value given to setNumber: the text runs from the previous
 * value to the new one over 300 ms.
 */
package com.vallenix.android.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A number that counts up or down to each new value it is given.
 */
public class NumberAnimTextView extends AppCompatTextView {
    private int number;
    private ValueAnimator animator;

    public NumberAnimTextView(Context context) {
        super(context);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getNumber() {
        return number;
    }

    /**
     * A running count is cancelled first, so only one animator writes the text. The field takes
     * the target at once, so getNumber returns it before the animation ends. For example, going
     * from 5 to 10 shows 5, 6 and so on up to 10.
     */
    public void setNumber(int number) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(this.number, number).setDuration(300);
        animator.addUpdateListener(a -> setText(String.valueOf(a.getAnimatedValue())));
        this.number = number;
        setText(String.valueOf(number));
        animator.start();
    }
}
