/*
 * Draws a progress ring as one round-capped stroked arc that starts near the top and runs
 * clockwise. The stroke width and the oval inset come from XML attributes, and drawing uses a
 * software layer. setProgress turns a 0–1 fraction into a sweep angle and a two-colour sweep
 * gradient, while drawProgress switches to a fixed three-colour gradient when progress is exactly
 * 1.
 */
package com.vallenix.android.zjchallenge.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.vallenix.android.zjchallenge.R;

public class CircleWidget extends View {

    /**
     * Each side of the arc's oval is inset by half this value; it stays 0 when the attribute is
     * absent.
     */
    public int ovalWidth;
    public int strokeWidth;
    /**
     * These are the gradient stops for progressShader. Index 0 stays 0 and index 1 tracks the
     * progress, so the gradient spans only the drawn part of the ring.
     */
    public float[] positions;
    public float[] gradientPositions = {0, 0.75f, 1.0f};
    public final int[] progressColors = {0Xffffcf33, 0Xfffdf7ca};
    public final int[] defaultColors = {0Xffffcf33, 0Xfffdf7ca, 0Xffffcf33};
    public Paint paint;
    public float sweepAngle;
    public float progress;
    public SweepGradient progressShader;
    public SweepGradient defaultShader;
    // Angle by which the arc start is shifted
    public int startOffset = 5;


    public CircleWidget(Context context) {
        this(context, null);
    }

    public CircleWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.zjChallenge_CircleWidget);
        ovalWidth = typedArray.getDimensionPixelSize(R.styleable.zjChallenge_CircleWidget_zjChallenge_ovalWidth, ovalWidth);
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.zjChallenge_CircleWidget_zjChallenge_strokeWidth, strokeWidth);
        typedArray.recycle();
        initPaint();
    }


    public final void initPaint() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        positions = new float[2];
        // Progress is still 0 at construction, so the sweep starts at 0 and nothing shows until
        // setProgress runs.
        positions[1] = this.progress;
        sweepAngle = positions[1] * 360f;
        // The gradient is centred at 0,0 because drawProgress moves the canvas origin to the view
        // centre before drawing.
        defaultShader = new SweepGradient(0, 0, defaultColors, gradientPositions);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);
    }

    public final void drawProgress(Canvas canvas) {
        final int w = getMeasuredWidth();
        final int h = getMeasuredHeight();
        // The comparison is exact, so 0.999 still uses progressShader. Before any setProgress
        // call, the paint has no shader at all.
        if (progress == 1.0f) {
            paint.setShader(defaultShader);
        } else if (progressShader != null) {
            paint.setShader(progressShader);
        }
        // The oval is centred on the origin with integer division, so a 200×200 view with
        // ovalWidth 20 gives a rectangle from -90 to 90 on both axes.
        RectF rectF = new RectF(-w / 2 + ovalWidth / 2, -h / 2 + ovalWidth / 2, w / 2 - ovalWidth / 2, h / 2 - ovalWidth / 2);
        canvas.save();
        canvas.translate(w / 2, h / 2);
        // After the -90° rotation, angle 0 points up, so the arc begins startOffset degrees
        // clockwise from the top.
        canvas.rotate(-90);
        canvas.drawArc(rectF, startOffset, sweepAngle, false, paint);
        canvas.restore();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        positions[1] = progress;
        sweepAngle = 360f * progress;
        // Trimming the offset keeps the arc's end at the progress angle: 0.5 gives 180 − 5 = 175,
        // so the arc runs from 5° to 180°. Sweeps of 360 or of startOffset and below are left
        // untouched.
        if (sweepAngle > startOffset && sweepAngle < 360) {
            sweepAngle -= startOffset;
        }
        // A new shader is built on every call so its second stop follows the current progress.
        progressShader = new SweepGradient(0, 0, progressColors, positions);
        invalidate();
    }

}
