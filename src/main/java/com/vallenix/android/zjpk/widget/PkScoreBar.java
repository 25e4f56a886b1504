/*
 * Draws a pill-shaped bar whose left part shows the left side's share of the total score, and
 * animates that share when it changes. setScore turns two scores into a fraction, cancels any
 * pending step and starts animateTo. animateTo posts one step every 10 ms on the view, writes
 * score and calls invalidate, so onDraw repaints the progress part with the new width.
 */
package com.vallenix.android.zjpk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class PkScoreBar extends View {

    private LinearGradient progressShader;
    private LinearGradient backgroundShader;

    private Paint paint;

    /**
     * Fraction of the width given to the progress part, from 0 to 1; 0.5 draws an even split
     * before any score arrives.
     */
    private float score = .5f;

    private int[] progressColors = new int[]{0xFFFF5F3A, 0xFFFF931F};
    private int[] backgroundColors = new int[]{0xFF00F1FF, 0xFF00BEFF};

    public PkScoreBar(Context context) {
        this(context, null);
    }

    public PkScoreBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PkScoreBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();

        int width = getWidth();
        int height = getHeight();

        if (backgroundShader == null) {
            backgroundShader = new LinearGradient(0, 0, width, 0, backgroundColors[0], backgroundColors[1], Shader.TileMode.MIRROR);
        }
        paint.reset();
        paint.setShader(backgroundShader);
        canvas.drawRoundRect(0, 0, width, height, height / 2, height / 2, paint);

        // Rebuilt on every draw because its end point is width * score, so the gradient spans only
        // the visible progress part.
        progressShader = new LinearGradient(0, 0, width * score, 0, progressColors[0], progressColors[1], Shader.TileMode.MIRROR);
        paint.reset();
        paint.setShader(progressShader);
        canvas.drawRoundRect(0, 0, width * score, height, height / 2, height / 2, paint);

        canvas.restore();
    }

    public void setScore(int leftScore, int rightScore) {

        float newScore;
        int totalScore = leftScore + rightScore;
        // With 30 and 10 the fraction is 0.75; with both at zero it falls back to 0.5 instead of
        // dividing by zero.
        newScore = totalScore != 0 ? (leftScore * 1f / totalScore) : .5f;

        // One thirtieth of the distance per step, so a change takes about 30 steps of 10 ms
        // (around 300 ms); going from 0.5 to 0.75 adds about 0.0083 per step.
        float diff = (newScore - score) / 30;

        cancelAnimation();
        animateTo(score, diff, newScore);
    }

    private Runnable animationTask;

    // Moves the score by diff every 10 ms until it reaches the target.
    private void animateTo(float from, float diff, float to) {
        // Each step posts a new runnable and stores it here, so cancelAnimation removes the one
        // still pending.
        postDelayed(animationTask = () -> {
            float target = from + diff;
            // Clamps the last step so score lands exactly on the target instead of overshooting
            // it.
            if ((diff > 0 && target > to) || (diff < 0 && target < to)) {
                target = to;
            }
            score = target;
            invalidate();

            // With diff 0, when the new fraction equals the old one, target <= to holds at once,
            // so only one step runs.
            boolean stop = diff > 0 ? target >= to : target <= to ;
            if (!stop) {
                animateTo(target, diff, to);
            }
        }, 10);
    }

    public void cancelAnimation() {
        if (animationTask != null) {
            removeCallbacks(animationTask);
        }
    }

}
