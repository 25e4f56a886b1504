/*
 * Draws a 240-degree arc gauge: each onDraw sizes the stroke from the view, paints the whole arc
 * as a faint track and then the same arc cut to the progress fraction on top. setProgress clamps
 * the value and redraws, and animateProgress feeds each animated value through setProgress.
 */
package com.vallenix.android.app.ui.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A 240-degree arc gauge: a pale track with the progress (0 to 1) drawn over it.
 */
public class ArcProgressView extends View {
    /**
     * Canvas angles run clockwise from three o'clock, so the arc goes from 150 to 390 (that is,
     * 30) degrees and leaves a 120-degree gap centred on the bottom.
     */
    private static final float START = 150f;
    private static final float SWEEP = 240f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public ArcProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Clamped to 0..1, so 1.3 draws the full arc and -0.2 draws none.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    /** Moves the progress from one value to the other over the duration in milliseconds. */
    public void animateProgress(float from, float to, long duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> setProgress((Float) a.getAnimatedValue()));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A 240x240 view gives a 20px stroke, and the oval is inset by that amount so the thick
        // stroke and its round caps stay inside the view.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(0x33FFFFFF);
        canvas.drawArc(oval, START, SWEEP, false, paint);
        paint.setColor(Color.WHITE);
        canvas.drawArc(oval, START, SWEEP * progress, false, paint);
    }
}
