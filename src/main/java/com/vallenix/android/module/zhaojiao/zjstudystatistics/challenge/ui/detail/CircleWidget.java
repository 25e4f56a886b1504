/*
 * Custom View drawing a gradient arc as a progress ring. Styled attributes set ovalWidth and
 * strokeWidth before initPaint builds the stroke paint. updateProgress turns a fraction of a full
 * turn into sweepAngle and a matching SweepGradient, and setProgress maps input up to 1 onto half
 * a turn, then invalidates so onDraw redraws.
 */
package com.vallenix.android.module.zhaojiao.zjstudystatistics.challenge.ui.detail;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.vallenix.android.module.zhaojiao.zjstudystatistics.R;

public class CircleWidget extends View {

    public int ovalWidth;
    public int strokeWidth;
    public Paint paint;
    public float progress = 0.5f;

    public final int[] gradientColors = {0xFFFFC34E, 0xFFFF7800};
    public float[] gradientPositions;
    public SweepGradient sweepGradient;
    public int startAngle = 8;
    public float sweepAngle;

    public CircleWidget(Context context) {
        this(context, null);
    }

    public CircleWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Unset attributes keep the field values, zero here.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ZJStyCircleWidget);
        ovalWidth = ta.getDimensionPixelSize(R.styleable.ZJStyCircleWidget_zjsty_ovalWidth, ovalWidth);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.ZJStyCircleWidget_zjsty_strokeWidth, strokeWidth);
        ta.recycle();

        // Must follow the attribute reads, since initPaint copies strokeWidth into the paint.
        initPaint();
    }

    public final void drawProgress(Canvas canvas) {
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        if (sweepGradient != null) {
            // Set on each draw so the latest gradient from updateProgress applies.
            paint.setShader(sweepGradient);
        }
        // Centered on the translated origin, inset half ovalWidth per side: w=200, ovalWidth=20
        // gives -90..90.
        RectF r1 = new RectF(-w / 2 + ovalWidth / 2,
                -h / 2 + ovalWidth / 2,
                w / 2 - ovalWidth / 2,
                h / 2 - ovalWidth / 2); //图形绘制区域
        canvas.save(); // 保存状态
        canvas.translate(w / 2, h / 2); // 中心点进行偏移
        // With startAngle 8 this rotation starts the arc at -180 degrees, the left side, so a
        // 180-degree sweep covers the top half.
        canvas.rotate(-188);
        canvas.drawArc(r1, startAngle, sweepAngle, false, paint); //绘制进度圆环
        canvas.restore(); // 恢复状态

    }

    public final void initPaint() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        // Allocated before updateProgress, which writes index 1.
        gradientPositions = new float[]{0, 0};
        gradientPositions[1] = progress;
        sweepAngle = progress * 360;
        updateProgress(progress);
    }

    public final void updateProgress(float progress) {
        this.progress = progress;
        gradientPositions[1] = progress;
        sweepAngle = progress * 360;
        // Centered at (0,0), the translated origin; colors ramp over 0..progress, the span of
        // sweepAngle.
        sweepGradient = new SweepGradient(0, 0,
                gradientColors, gradientPositions);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);
    }

    public void setProgress(float progress) {
        // Values above 1 are clamped, then halved: setProgress(0.6) gives progress 0.3 and a
        // 108-degree sweep.
        progress = (progress > 1) ? 1 : progress;
        updateProgress(progress / 2);
        invalidate();
    }

}
