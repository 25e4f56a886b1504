// Stand-in for the RippleBackground library: it is on Maven Central, but its artifact is named "library" like
// SmartTabLayout's, and the build copies AARs under their artifact names, so the two can't both be used. A layout
// whose background pulses while the ripple runs.
package com.skyfishjy.library;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RippleBackground extends RelativeLayout {
    private ObjectAnimator animator;

    public RippleBackground(Context context) {
        super(context);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startRippleAnimation() {
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.5f);
            animator.setDuration(800);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        animator.start();
    }

    public void stopRippleAnimation() {
        if (animator != null) {
            animator.cancel();
        }
        setAlpha(1f);
    }

    public boolean isRippleAnimationRunning() {
        return animator != null && animator.isRunning();
    }
}
