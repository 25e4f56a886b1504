/*
 * Extends WheelView so that each refresh of the visible rows first asks a SelectableWheelAdapter
 * to update each row's selected state, then restyles every TextView found in that row.
 */
package com.vallenix.android.module.zhaojiao.kpxx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

import unnamed.SelectableWheelAdapter;

public class CustomWheelView extends WheelView {
    public CustomWheelView(Context context) {
        super(context);
    }

    public CustomWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Collects the view itself when it is a TextView, and otherwise only its direct TextView
     * children; deeper descendants are not searched.
     */
    public static List<TextView> findTextViews(View view){
        List<TextView> views = new ArrayList<>();
        if(view instanceof TextView){
            views.add((TextView)view);
        }else if(view instanceof ViewGroup){
            for(int i =0;i<((ViewGroup)view).getChildCount();i++){
                View child = ((ViewGroup)view).getChildAt(i);
                if(child instanceof TextView){
                    views.add((TextView)child);
                }
            }
        }
        return views;
    }

    /**
     * Visits rows position-distance through position+distance and maps each to a child index by
     * subtracting firstpos. Example: firstpos 3, position 5 and distance 2 give children 0 to 4,
     * with child 2 selected. Rows without a child are skipped, and with any other adapter type no
     * row is refreshed.
     */
    @Override
    public void refreshVisibleItems(int firstpos, int position, int distance) {
        for (int i = position - distance; i <= position + distance; i++) {
            int tPos = i - firstpos;                // Convert to the actual index of the child
            View view = getChildAt(tPos);          // Try to get the appropriate child
            if (view == null)
                continue;
            List<TextView> texts = findTextViews(view);
            boolean selected = position == i;
            if (!(getAdapter() instanceof SelectableWheelAdapter))
                continue;
            // Let the adapter update the selected state
            ((SelectableWheelAdapter) getAdapter()).updateSelection(selected, view);

            for(TextView text:texts) {
                refreshTextView(i, position, view,text);
            }
        }

    }
}
