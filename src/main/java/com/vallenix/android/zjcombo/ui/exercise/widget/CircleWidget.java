/*
 * Draws a ring-shaped progress arc with a sweep-gradient stroke. The constructor reads the oval
 * and stroke widths from styled attributes, then initPaint builds the paint and the fixed
 * full-ring gradient. setProgress stores a fraction, recomputes the sweep angle and a two-colour
 * gradient, then invalidates. onDraw uses the full gradient at exactly 1.0 and the progress
 * gradient otherwise. Before the first setProgress there is no progress gradient, so the paint
 * keeps no shader.
 */
package com.vallenix.android.zjcombo.ui.exercise.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.vallenix.android.zjcombo.R;

public class CircleWidget extends View {

    public Paint paint;
    public float[] sweepPositions;
    public SweepGradient fullGradient;
    public SweepGradient progressGradient;
    /**
     * The three stops pair with the three fullColors. The last colour repeats the first, so the
     * colour at 360 degrees matches the one at 0.
     */
    public float[] gradientStops = { 0f, 0.75f, 1.0f };
    public final int[] progressColors = new int[]{0xFFFF9419, 0xFFFFE066};
    public final int[] fullColors = new int[]{0xFFFF9419, 0xFFFFE066, 0xFFFF9419};

    public int ovalWidth;
    public int strokeWidth;
    public float progress;
    public int gapAngle = 8;
    public float sweepAngle;

    public CircleWidget(Context context) {
        this(context, null);
    }

    public CircleWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.zjCombo_CircleWidget);
        // The defaults are the fields' initial value of 0, because nothing has set them yet.
        ovalWidth = a.getDimensionPixelSize(R.styleable.zjCombo_CircleWidget_zjCombo_ovalWidth, ovalWidth);
        strokeWidth = a.getDimensionPixelSize(R.styleable.zjCombo_CircleWidget_zjCombo_strokeWidth, strokeWidth);
        a.recycle();

        initPaint();
    }

    public final void initPaint() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);

        sweepPositions = new float[2];
        // sweepPositions[0] stays 0, and only index 1 follows the progress.
        sweepPositions[1] = progress;
        sweepAngle = progress * 360;

        fullGradient = new SweepGradient(0f, 0f, fullColors, gradientStops);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);
    }

    public final void drawProgress(Canvas canvas) {
        // These hold the full width and height. They are halved where the centre is needed.
        int centerX = getMeasuredWidth();
        int centerY = getMeasuredHeight();
        if (progress == 1.0f) {
            paint.setShader(fullGradient);
        } else if (progressGradient != null) {
            paint.setShader(progressGradient);
        }
        // The oval is centred on the origin and inset by half the oval width. For example, width
        // 200 and ovalWidth 20 give left -90 and right 90.
        RectF oval = new RectF(-centerX / 2 + ovalWidth / 2, -centerY / 2 + ovalWidth / 2,
                centerX / 2 - ovalWidth / 2, centerY / 2 - ovalWidth / 2);
        canvas.save();
        canvas.translate(centerX / 2, centerY / 2);
        // After translating to the centre, rotating by -90 puts angle 0 at the top. The arc starts
        // gapAngle degrees clockwise from there, and the gradients centred at (0,0) land on the
        // view's centre.
        canvas.rotate(-90);
        canvas.drawArc(oval, gapAngle, sweepAngle, false, paint);
        canvas.restore();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        sweepPositions[1] = progress;
        sweepAngle = progress * 360;
        // Example: progress 0.5 gives 180, reduced to 172. Progress 1.0 gives 360, left whole for
        // a full ring. Progress 0.02 gives 7.2, left unchanged because it is not above 8.
        if (sweepAngle > gapAngle && sweepAngle < 360) {
            sweepAngle -= gapAngle;
        }
        // Positions {0, progress} run from orange at the start to yellow at the progress fraction
        // of the circle.
        progressGradient = new SweepGradient(0f, 0f, progressColors, sweepPositions);
        invalidate();
    }
}
