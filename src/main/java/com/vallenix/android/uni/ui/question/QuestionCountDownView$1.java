package com.vallenix.android.uni.ui.question;

import android.os.CountDownTimer;

/**
 * The countdown of a QuestionCountDownView: each tick redraws the digits (as CountDownTickTimer
 * does); at zero the digits show 00:00 and the view's watcher, if any, is told.
 */
public final class QuestionCountDownView$1 extends CountDownTimer {
    private final QuestionCountDownView view;
    private final CountDownTickTimer digits;

    public QuestionCountDownView$1(QuestionCountDownView view, long totalTime, long interval) {
        super(totalTime, interval);
        this.view = view;
        this.digits = new CountDownTickTimer(view, totalTime, interval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        digits.onTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        digits.onTick(0);
        if (view.getWatcher() != null) {
            view.getWatcher().onCountDownFinished();
        }
    }
}
