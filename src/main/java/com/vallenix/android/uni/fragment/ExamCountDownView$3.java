package com.vallenix.android.uni.fragment;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Runs the same fade-out as the tap handler in ExamCountDownView, with the same listener type, so
 * the fade can be started from a Runnable.
 */
public final class ExamCountDownView$3 implements Runnable {
    private ExamCountDownView view;
    private Activity activity;

    public ExamCountDownView$3(ExamCountDownView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Animation anim = AnimationUtils.loadAnimation(activity, android.R.anim.fade_out);
        anim.setAnimationListener(new ExamCountDownView$4(view, activity));
        view.container.startAnimation(anim);
    }
}
