package com.vallenix.android.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The app's view pager, the base of its pagers that draw their own shape.
 */
public class FbViewPager extends ViewPager {

    public FbViewPager(Context context) {
        super(context);
    }

    public FbViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean pagingEnabled = true;

    /** Whether a swipe turns the page; with false only the code turns it. */
    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }
}
