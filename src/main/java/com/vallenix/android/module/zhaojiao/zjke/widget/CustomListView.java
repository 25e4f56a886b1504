/*
 * List with load-more that declines to intercept touches unless the finger moves mostly vertically
 * by at least 8 dp between consecutive events, so touches that fail this test go on to child
 * views. lastX/lastY hold the previous event's position and are reset on each down.
 */
package com.vallenix.android.module.zhaojiao.zjke.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;

import unnamed.DensityUtils;

public class CustomListView extends ListViewWithLoadMore {

    public float lastX;
    public float lastY;

    public CustomListView(Context context) {
        super(context);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomListView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                // Example: moving from (100,200) to (130,210) gives deltaX 30 > deltaY 10, so the
                // event is not intercepted. ACTION_UP is checked the same way.
                float deltaX = Math.abs(x - lastX);
                float deltaY = Math.abs(y - lastY);
                // The reference point moves with every event, so deltas are per step rather than
                // since the down. A slow vertical drag whose steps each stay under 8 dp is never
                // intercepted here.
                lastX = x;
                lastY = y;
                // Horizontal or small vertical moves are not intercepted
                if (deltaX > deltaY || deltaY < DensityUtils.dp2px(8)) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

}
