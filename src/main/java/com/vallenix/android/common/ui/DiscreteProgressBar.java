package com.vallenix.android.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

/**
 * A bar of five steps filled up to a level. Given a full and an empty icon, it draws the steps as a
 * row of those icons instead.
 */
public class DiscreteProgressBar extends ProgressBar {
    private int drawableId;
    private int emptyDrawableId;

    public DiscreteProgressBar(Context context) {
        this(context, null);
    }

    public DiscreteProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, android.R.style.Widget_ProgressBar_Horizontal);
        setMax(5);
        init(context, LayoutInflater.from(context), attrs);
    }

    /** Runs once the bar is made; subclasses set their icons here. */
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
    }

    public void setLevel(int level) {
        setProgress(Math.max(0, Math.min(level, getMax())));
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
        invalidate();
    }

    public void setEmptyDrawableId(int emptyDrawableId) {
        this.emptyDrawableId = emptyDrawableId;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        if (drawableId == 0 || emptyDrawableId == 0) {
            super.onDraw(canvas);
            return;
        }
        // One square icon a step, as high as the bar, full up to the progress.
        int size = getHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getMax(); i++) {
            Drawable icon = ContextCompat.getDrawable(getContext(), i < getProgress() ? drawableId : emptyDrawableId);
            int left = getPaddingLeft() + i * size;
            icon.setBounds(left, getPaddingTop(), left + size, getPaddingTop() + size);
            icon.draw(canvas);
        }
    }
}
