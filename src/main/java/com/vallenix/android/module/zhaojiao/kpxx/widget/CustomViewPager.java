/*
 * Extends ViewPager so that paging by swipe can be switched off through swipeEnabled; both touch
 * entry points share the same gate.
 */
package com.vallenix.android.module.zhaojiao.kpxx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * 自定义ViewPager
 *
 */
public class CustomViewPager extends ViewPager {
    /**
     *
     * true 可以左右滑
     */
    public boolean swipeEnabled = true;

    public CustomViewPager(@NonNull Context context) {
        super(context);
    }

    public CustomViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * With swiping off, or if the superclass throws while handling the event, false is returned:
     * children still get touches but the pager does not page.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            if (this.swipeEnabled) {
                return super.onInterceptTouchEvent(event);
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * The same gate applies to events the pager handles itself.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            if (this.swipeEnabled) {
                return super.onTouchEvent(event);
            }
        } catch (Exception e) {
        }
        return false;
    }

}
