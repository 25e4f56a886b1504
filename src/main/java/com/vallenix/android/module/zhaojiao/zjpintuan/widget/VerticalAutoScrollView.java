package com.vallenix.android.module.zhaojiao.zjpintuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.vallenix.android.zjcombo.ui.home.widget.ChildView;

import java.util.ArrayList;
import java.util.List;

/**
 * The group buy page's one-line ticker: the combo home's VerticalAutoScrollView, fed with texts,
 * each shown in a line of the given layout (a TextView) for the given interval, the next sliding
 * up over the given duration, until stopped.
 */
public class VerticalAutoScrollView extends com.vallenix.android.zjcombo.ui.home.widget.VerticalAutoScrollView {

    private final List<Object> texts = new ArrayList<>();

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
    }

    /** The layout of a line, a TextView; the ticker starts with it. */
    public void setTextView(int layoutRes) {
        setChildRes(TextLine.class, duration, interval, texts.isEmpty() ? null : texts);
        for (ChildView child : children) {
            if (child != null) {
                LayoutInflater.from(getContext()).inflate(layoutRes, child, true);
            }
        }
    }

    public void stop() {
        stopScroll();
    }

    /** A line of the ticker: the TextView inflated into it shows one text. */
    public static class TextLine extends ChildView {
        public TextLine(Context context) {
            super(context);
        }

        @Override
        public void setData(Object data) {
            if (getChildCount() > 0) {
                ((TextView) getChildAt(0)).setText(String.valueOf(data));
            }
        }
    }
}
