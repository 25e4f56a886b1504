/*
 * A minutes-and-seconds countdown display built from four digit images that are looked up by id
 * after inflating its layout. The digit images are redrawn by CountDownTickTimer through setDigit
 * and remainingSeconds. The nested CountDown drives those redraws from a real timer and notifies
 * the view's CountDownWatcher at zero. The public timer and initTime fields are only stored here
 * and are read by other code.
 */
package com.vallenix.android.uni.ui.question;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.zhaojiao.R;

import unnamed.CountDownWatcher;

public class QuestionCountDownView extends FbLinearLayout {

    @ViewId(R.id.minute_tens)
    ImageView minuteTensView;
    @ViewId(R.id.minute_ones)
    ImageView minuteOnesView;
    @ViewId(R.id.second_tens)
    ImageView secondTensView;
    @ViewId(R.id.second_ones)
    ImageView secondOnesView;

    /**
     * Indexed directly by digit value, so entry n must be the image for n.
     */
    private int[] digitDrawables = new int[]{R.drawable.count_down_0, R.drawable.count_down_1,
            R.drawable.count_down_2, R.drawable.count_down_3, R.drawable.count_down_4,
            R.drawable.count_down_5,
            R.drawable.count_down_6, R.drawable.count_down_7, R.drawable.count_down_8,
            R.drawable.count_down_9};

    private CountDownWatcher watcher;

    public CountDownTimer timer;

    public int initTime;
    int remainingSeconds;

    public QuestionCountDownView(Context context) {
        super(context);
    }

    public QuestionCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionCountDownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        inflater.inflate(R.layout.mkds_count_down_view, this);
        Injector.inject(this, this);
    }

    public long getInitTime() {
        return initTime;
    }

    public CountDownWatcher getWatcher() {
        return watcher;
    }

    public void setWatcher(CountDownWatcher watcher) {
        this.watcher = watcher;
    }

    /**
     * A null view is skipped. Any digit outside 0..9 is drawn as 0. For example, 6000 s left gives
     * minute 100, whose tens value is 10, so that image shows 0.
     */
    final void setDigit(ImageView imageView, int digit) {
        if (imageView == null) {
            return;
        }
        if (digit < 0 || digit > 9) {
            digit = 0;
        }
        imageView.setImageResource(digitDrawables[digit]);
    }

    /**
     * The countdown of a QuestionCountDownView: each tick redraws the digits (as CountDownTickTimer
     * does); at zero the digits show 00:00 and the view's watcher, if any, is told.
     */
    public static final class CountDown extends CountDownTimer {
        private final QuestionCountDownView view;
        /**
         * Used only for its onTick drawing logic; the shown code never starts this inner timer, so
         * this outer timer alone controls the timing.
         */
        private final CountDownTickTimer digits;

        public CountDown(QuestionCountDownView view, long totalTime, long interval) {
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
            // Ticking at 0 forces 00:00, because the last regular tick can arrive with up to one
            // interval still left.
            digits.onTick(0);
            if (view.getWatcher() != null) {
                view.getWatcher().onCountDownFinished();
            }
        }
    }
}
