package com.vallenix.android.zjpk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.vallenix.android.common.ui.FbViewPager;

import unnamed.DensityUtils;

public class RoundViewPager extends FbViewPager {

    private Path roundPath;

    private float[] cornerRadii;

    private RectF bounds;

    public RoundViewPager(Context context) {
        this(context, null);
    }

    public RoundViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initClipShape();
    }

    // Rounds only the top corners.
    private void initClipShape() {
        roundPath = new Path();
        float radii = DensityUtils.dpToPx(20);
        // The values are (x, y) pairs for top-left, top-right, bottom-right and bottom-left, so
        // the bottom two corners stay square.
        cornerRadii = new float[]{radii, radii, radii, radii, 0, 0, 0, 0};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Taken from the measured size on every draw, so the shape follows resizes; the canvas is
        // scrolled to the current page, so the shape is moved with it.
        bounds = new RectF(getScrollX(), getScrollY(), getScrollX() + getMeasuredWidth(),
                getScrollY() + getMeasuredHeight());
        roundPath.reset();
        roundPath.addRoundRect(bounds, cornerRadii, Path.Direction.CW);
        canvas.clipPath(roundPath, Region.Op.INTERSECT);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(roundPath, Region.Op.INTERSECT);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
