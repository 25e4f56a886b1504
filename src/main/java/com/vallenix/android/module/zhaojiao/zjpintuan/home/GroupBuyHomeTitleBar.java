/*
 * A custom title bar for the group-buy home screen. It inflates its own layout and wires two
 * buttons. Share calls an optional listener, and back closes the hosting activity. Both clicks are
 * then reported through SensorsDataAutoTrackHelper, so analytics see the click whether or not the
 * listener or activity step ran.
 */
package com.vallenix.android.module.zhaojiao.zjpintuan.home;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.zhaojiao.zjpintuan.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class GroupBuyHomeTitleBar extends ConstraintLayout {
    /**
     * Kept as a field so setShareViewVisibility can change it after construction.
     */
    public ImageView shareView;

    /**
     * Null until set, and the share click skips the callback while it is null. A later set
     * replaces any earlier listener.
     */
    public OnShareClickListener shareListener;

    public GroupBuyHomeTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout's views to the bar, so the findViewById
        // calls below search those children.
        LayoutInflater.from(context).inflate(R.layout.yingyu_group_buy_home_title_bar, this);
        shareView = findViewById(R.id.share);
        shareView.setOnClickListener(v -> {
            if(shareListener != null) {
                shareListener.onShare();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.back).setOnClickListener(v -> {
            // Back finishes only when the context is itself an Activity. If the bar was inflated
            // with a wrapper context, the check fails and nothing closes, though the click is
            // still tracked.
            if(context instanceof Activity) {
                ((Activity)context).finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Passing null turns the share button into a tracking-only click.
     */
    public void setOnClickShareListener(OnShareClickListener listener) {
        shareListener = listener;
    }

    public void setShareViewVisibility(int visibility) {
        shareView.setVisibility(visibility);
    }

    public interface OnShareClickListener {
        void onShare();
    }
}
