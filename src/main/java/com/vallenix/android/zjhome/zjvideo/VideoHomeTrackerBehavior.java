/*
 * Fades a top container and switches a divider and an optional listener between stuck and unstuck
 * states each time the AppBarLayout it depends on changes. Both views are looked up in the
 * CoordinatorLayout by id on every change, so the layout must contain them. The status-bar height
 * is read once, when the behavior is created.
 */
package com.vallenix.android.zjhome.zjvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.vallenix.android.zjhome.R;
import com.google.android.material.appbar.AppBarLayout;

import unnamed.StatusBarUtils;

public class VideoHomeTrackerBehavior extends CoordinatorLayout.Behavior<View> {
    public int[] location = new int[2];
    public OnStickyChangeListener listener;
    public int statusBarHeight;
    public int maxAppBarTop;


    public VideoHomeTrackerBehavior(Context context, AttributeSet attrs) {
        super(context,attrs);
        statusBarHeight= StatusBarUtils.getStatusBarHeight(context);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        maxAppBarTop=Math.max(dependency.getTop(),maxAppBarTop);

        View viewTopContainer=parent.findViewById(R.id.viewTopContainer);
        View viewDivider = parent.findViewById(R.id.viewHomeDivider);
        viewTopContainer.getLocationInWindow(location);
        // dx is how much of the container still lies below the status bar. With height 100 and a
        // 60 status bar, a window top of 10 gives dx 50 and alpha 0.5.
        int dx=viewTopContainer.getHeight()+location[1]-statusBarHeight;
        int top=location[1];

        viewTopContainer.setAlpha(Math.min(1,Math.max(0,dx*1.0f/viewTopContainer.getHeight())));

        // Stuck exactly when dx reaches zero or below (top -40 in the example above). The listener
        // and divider are updated on every change, not only when the state flips.
        if(top<=statusBarHeight-viewTopContainer.getHeight()){
            if(listener!=null){
                listener.onStuck();
            }
            viewDivider.setVisibility(View.VISIBLE);

        }
        else{
            if(listener!=null){
                listener.onUnstuck();
            }
            viewDivider.setVisibility(View.GONE);
        }

        return true;
    }


    public interface OnStickyChangeListener {
        void onStuck();

        void onUnstuck();
    }


}
