/*
 * Turns the time left in a countdown into four digit images on a QuestionCountDownView: each tick
 * stores the whole seconds left in the view's remainingSeconds, then splits them into minute and
 * second digits.
 */
package com.vallenix.android.uni.ui.question;

import android.os.CountDownTimer;

public final class CountDownTickTimer extends CountDownTimer {

    private QuestionCountDownView view;

    public CountDownTickTimer(QuestionCountDownView countDownView, long totalTime, long interval) {
        // The tick period is fixed at 1000 ms here, so the interval argument has no effect on this
        // timer.
        super(totalTime, 1000);
        view = countDownView;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // For example, 754321 ms left gives 754 s, so minute 12 shows the digits 1 and 2, and
        // second 34 shows 3 and 4.
        view.remainingSeconds = (int) (millisUntilFinished) / 1000;
        int minute = view.remainingSeconds / 60;
        view.setDigit(view.minuteTensView, minute / 10);
        view.setDigit(view.minuteOnesView, minute % 10);
        int second = view.remainingSeconds % 60;
        view.setDigit(view.secondTensView, second / 10);
        view.setDigit(view.secondOnesView, second % 10);
    }

    @Override
    public final void onFinish() {
    }
}
