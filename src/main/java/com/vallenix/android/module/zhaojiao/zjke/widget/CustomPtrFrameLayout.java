/*
 * Pull-to-refresh layout that filters touch dispatch by direction. On a move that is mostly
 * horizontal, or under 8 dp vertically since the previous event, the event goes through
 * dispatchTouchEventSupper instead of the refresh-aware dispatch. lastX/lastY track the previous
 * position and reset on each down.
 */
package com.vallenix.android.module.zhaojiao.zjke.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.DensityUtils;

public class CustomPtrFrameLayout extends PtrFrameLayout {

    public float lastX;
    public float lastY;

    public CustomPtrFrameLayout(Context context) {
        super(context);
    }

    public CustomPtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomPtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: previous (50,100), current (52,130) gives deltaX 2, deltaY 30. If 8 dp
                // comes to 24 px, that passes the threshold and the normal dispatch runs.
                float deltaX = Math.abs(x - lastX);
                float deltaY = Math.abs(y - lastY);
                lastX = x;
                lastY = y;
                // Horizontal or small vertical moves bypass the pull-to-refresh handling
                if (deltaX > deltaY || deltaY < DensityUtils.dp2px(8)) {
                    // Only moves are filtered. Down, up and cancel events always take the normal
                    // dispatch below.
                    return super.dispatchTouchEventSupper(event);
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

}
