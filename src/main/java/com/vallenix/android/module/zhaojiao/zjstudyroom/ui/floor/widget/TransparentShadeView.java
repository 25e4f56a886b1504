package com.vallenix.android.module.zhaojiao.zjstudyroom.ui.floor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.DensityUtils;

/**
 * Covers the whole view with a translucent dark shade, except for one rounded rectangle set by
 * setRect, which stays see-through.
 */
public class TransparentShadeView extends FrameLayout {

    public Canvas canvas;
    public Paint holePaint;
    public Paint shadePaint;
    public Bitmap bitmap;
    public RectF rect;

    public float r;

    public TransparentShadeView(@NonNull Context context) {
        this(context, null);
    }

    public TransparentShadeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransparentShadeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        //设置背景，使 onDraw 被调用
        setBackgroundColor(Color.TRANSPARENT);

        //抠出中间的洞的 paint
        holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        holePaint.setColor(Color.TRANSPARENT);
        // With SRC_OUT a pixel keeps the source only where the destination is empty. Over the
        // opaque shade, the transparent source therefore clears the rectangle instead of painting
        // on it.
        PorterDuffXfermode mPorterduffXfermode1 = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
        holePaint.setXfermode(mPorterduffXfermode1);
        holePaint.setAntiAlias(true);

        rect = new RectF();
        shadePaint = new Paint();
        shadePaint.setColor(0xb2000000);
        r = DensityUtils.dpToPx(20);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The shade goes into its own bitmap so the hole clears only the shade, not what the view
        // canvas already holds. The bitmap matches the canvas size and is cleared every frame.
        if (bitmap == null || bitmap.getWidth() != canvas.getWidth() || bitmap.getHeight() != canvas.getHeight()) {
            bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
            this.canvas = new Canvas(bitmap);
        } else {
            bitmap.eraseColor(Color.TRANSPARENT);
        }

        //填充背景色
        this.canvas.drawRect(0, 0, this.canvas.getWidth(), this.canvas.getHeight(), shadePaint);

        //抠出中间的洞
        this.canvas.drawRoundRect(rect, r, r, holePaint);

        //重新绘制自己
        canvas.drawBitmap(bitmap, 0, 0, shadePaint);
        // The bitmap is kept and reused, since the recorded draw may still refer to it.
    }


    /**
     * Coordinates are pixels in this view's space; the corner radius stays at 20dp.
     */
    public void setRect(int left, int top, int right, int bottom) {
        rect.left = left;
        rect.top = top;
        rect.right = right;
        rect.bottom = bottom;
        invalidate();
    }
}
