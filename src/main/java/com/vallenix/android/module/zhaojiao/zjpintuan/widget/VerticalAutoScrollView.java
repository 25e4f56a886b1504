package com.vallenix.android.module.zhaojiao.zjpintuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line ticker: shows its texts one after another, each for the given interval, sliding the
 * next one up over the given duration, until stopped.
 */
public class VerticalAutoScrollView extends FrameLayout {

    private final List<String> texts = new ArrayList<>();
    private long duration;
    private long interval;
    private int index;
    private TextView textView;
    private final Runnable next = this::showNext;

    public VerticalAutoScrollView(Context context) {
        super(context);
    }

    public VerticalAutoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTexts(List<String> texts, long duration, long interval) {
        this.texts.clear();
        this.texts.addAll(texts);
        this.duration = duration;
        this.interval = interval;
        index = 0;
    }

    /** The layout of the line, a TextView; the ticker starts with it. */
    public void setTextView(int layoutRes) {
        removeAllViews();
        textView = (TextView) LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        addView(textView);
        stop();
        if (!texts.isEmpty()) {
            textView.setText(texts.get(0));
            postDelayed(next, interval);
        }
    }

    public void stop() {
        removeCallbacks(next);
    }

    private void showNext() {
        index = (index + 1) % texts.size();
        textView.setText(texts.get(index));
        textView.setTranslationY(getHeight());
        textView.animate().translationY(0).setDuration(duration).start();
        postDelayed(next, interval + duration);
    }
}
