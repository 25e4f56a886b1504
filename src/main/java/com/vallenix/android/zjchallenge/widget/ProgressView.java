/*
 * Draws a badge icon with a percentage label placed on a circle at the angle that matches the
 * progress. setProgress computes the icon rectangle and label centre relative to the view centre,
 * using centerX, which is half the view width. onDraw recomputes the layout whenever the width has
 * changed, translates the canvas to the centre and draws only after setProgress has created
 * iconRect.
 */
package com.vallenix.android.zjchallenge.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.vallenix.android.zjchallenge.R;

import unnamed.DensityUtils;

public class ProgressView extends View {

    public Paint textPaint;
    public Bitmap iconBitmap;
    public float progress;
    public float angle;
    public RectF iconRect;
    public Rect iconSrcRect;
    /**
     * This is 0 until the first onDraw, so a setProgress call before layout uses a negative
     * radius. onDraw then notices the width change and recomputes the position.
     */
    public float centerX;

    public float labelX;
    public float labelY;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initResources();
    }

    public final void initResources() {
        iconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.zjchallenge_icon_progress);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(0xffffffff);
        textPaint.setTextSize(DensityUtils.sp2px(getContext(), 9f));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // width / 2 is integer division, so a 201 px view gives a centerX of 100.
        if (centerX != width / 2) {
            centerX = width / 2;
            if (iconRect != null) {
                setProgress(progress);
            }
        }
        canvas.save();
        canvas.translate(width / 2, height / 2);
        if (iconRect != null) {
            canvas.drawBitmap(iconBitmap, iconSrcRect, iconRect, null);
            // The label truncates toward zero, so 0.456 shows as 45%.
            drawCenteredText(canvas, labelX, labelY, (int) (progress * 100) + "%", textPaint);

        }

        canvas.restore();
    }


    public void setProgress(float progress) {
        ProgressView.this.progress = progress;
        // Place the icon on the circle at the progress angle, shifted upward
        angle = (float) ((progress * 360 - 88) * Math.PI / 180);
        // Subtracting half the icon width keeps the icon inside the view: a 200 px view with a 40
        // px icon gives a radius of 100 − 20 = 80.
        double totalRadius = centerX - iconBitmap.getWidth() / 2;
        float left = (float) (Math.cos(angle) * totalRadius - iconBitmap.getWidth() / 2);
        // top and bottom are both raised by 8 dp, so the icon sits above the point on the circle
        // while keeping its height.
        float top = (float) (Math.sin(angle) * totalRadius - iconBitmap.getHeight() / 2) - DensityUtils.dp2px(8);
        float right = (float) (Math.cos(angle) * totalRadius + iconBitmap.getWidth() / 2);
        float bottom = (float) (Math.sin(angle) * totalRadius + iconBitmap.getHeight() / 2) - DensityUtils.dp2px(8);
        iconRect = new RectF(left, top, right, bottom);
        iconSrcRect = new Rect(0, 0, iconBitmap.getWidth(), iconBitmap.getHeight());
        labelX = (left + right) / 2;
        // The label is centred 2 dp above the icon's centre.
        labelY = (top + bottom) / 2 - DensityUtils.dp2px(2);
        invalidate();
    }

    /**
     * dy moves the baseline so the middle of the font's top-to-bottom box lands on centerY. The
     * centerX parameter shadows the field of the same name.
     */
    public final void drawCenteredText(Canvas canvas, float centerX, float centerY, String text, Paint textPaint) {
        float textWidth = textPaint.measureText(text);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float dy = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        float baseline = centerY + dy;
        canvas.drawText(text, centerX - textWidth / 2, baseline, textPaint);
    }

}
