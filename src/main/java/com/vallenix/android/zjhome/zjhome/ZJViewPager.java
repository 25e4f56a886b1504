/*
 * A ViewPager whose touch handling catches any exception thrown by the standard handling instead
 * of letting it propagate. It logs the stack trace under the "home_viewpager" marker, adds the
 * adapter's page count when an adapter is set, and reports the event as not handled.
 */
package com.vallenix.android.zjhome.zjhome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.log.logback.ExternalMarker;

import unnamed.LogHub;
import unnamed.ThrowableUtil;

public class ZJViewPager extends ViewPager{
    public ZJViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZJViewPager(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try{
            boolean touchEvent = super.onTouchEvent(ev);
            return touchEvent;
        }catch (Exception e){
            //上报
            if(getAdapter() != null) {
                // The page count is logged as "count_" plus the number, for example "count_3" for
                // an adapter with three pages.
                LogHub.logger.debug(ExternalMarker.create("home_viewpager","childCount","count_"+getAdapter().getCount(),
                        "exception", ThrowableUtil.getStackTraceString(e)), "error");
            } else {
                LogHub.logger.debug(ExternalMarker.create("home_viewpager","exception", ThrowableUtil.getStackTraceString(e)), "error");
            }
            // Returning false marks this event as not consumed by the pager.
            return false;
        }
    }
}
