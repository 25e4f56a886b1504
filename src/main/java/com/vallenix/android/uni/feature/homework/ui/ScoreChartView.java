/*
 * Draws a ring whose arc shows the correct share from the last setScore call, with the rounded
 * percent centred inside. setScore stores both counts and invalidates, so the view repaints with
 * them. onDraw reuses a single Paint and RectF and recomputes the ring from the view's current
 * size on every pass.
 */
package com.vallenix.android.uni.feature.homework.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.vallenix.android.zhaojiao.R;

import unnamed.ToastUtil;

/**
 * A ring of the correct share of an exercise, with the correct rate written in its middle.
 */
public class ScoreChartView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int correctCount;
    private int totalCount;

    public ScoreChartView(Context context) {
        super(context);
    }

    public ScoreChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void setScore(int correctCount, int totalCount) {
        this.correctCount = correctCount;
        this.totalCount = totalCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = ToastUtil.dpToPx(8);
        // The square is shrunk by one stroke width because a stroke is centred on the oval's edge,
        // so the half that lies outside the oval still fits inside the view.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        oval.set(left, top, left + size, top + size);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.score_chart_rest));
        canvas.drawArc(oval, 0, 360, false, paint);
        // A total of zero or less gives a rate of 0 instead of dividing by zero; e.g. 3 correct of
        // 4 gives 0.75, so the arc below sweeps 270 degrees.
        float rate = totalCount <= 0 ? 0 : (float) correctCount / totalCount;
        paint.setColor(ContextCompat.getColor(getContext(), R.color.score_chart_correct));
        // Starting at -90 degrees puts the arc's start at the top, and a positive sweep runs
        // clockwise over the full ring drawn just before.
        canvas.drawArc(oval, -90, 360 * rate, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.text_report_forecast));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 5);
        // The text size is a fifth of the ring, and the baseline sits size/15 below the centre to
        // bring the digits roughly to the vertical middle.
        canvas.drawText(Math.round(rate * 100) + "%", getWidth() / 2f, getHeight() / 2f + size / 15, paint);
    }
}
