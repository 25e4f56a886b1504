package com.vallenix.android.uni.ui.question.scratch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.RedrawListener;

/**
 * Scrolls its content both ways (the scratch paper's canvas) and tells onScrollListener when it moved.
 */
public class BothwayScrollView extends FrameLayout {
    RedrawListener onScrollListener;
    private float lastX, lastY;

    public BothwayScrollView(Context context) {
        super(context);
    }

    public BothwayScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void scrollToPosition(int x, int y) {
        scrollTo(x, y);
    }

    /** The content keeps its own size, larger than the view in both directions. */
    @Override
    protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(unspecified, unspecified);
    }

    /** A move with two fingers is taken from the content and scrolls it. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        lastX = ev.getX();
        lastY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getPointerCount() >= 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && getChildCount() > 0) {
            View content = getChildAt(0);
            int x = (int) Math.max(0, Math.min(getScrollX() + lastX - ev.getX(), content.getWidth() - getWidth()));
            int y = (int) Math.max(0, Math.min(getScrollY() + lastY - ev.getY(), content.getHeight() - getHeight()));
            scrollTo(x, y);
        }
        lastX = ev.getX();
        lastY = ev.getY();
        return true;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.redraw();
        }
    }
}
