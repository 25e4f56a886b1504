package com.vallenix.android.uni.fragment;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.animation.Animation;

/**
 * Ends the countdown's fade-out by taking the view off the screen.
 */
public final class ExamCountDownView$4 implements Animation.AnimationListener {
    private final ExamCountDownView view;
    private final Activity activity;

    public ExamCountDownView$4(ExamCountDownView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (view.getParent() instanceof ViewGroup && !activity.isFinishing()) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
