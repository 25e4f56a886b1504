/*
 * Back bar for a report screen whose right item, bar_item_share in view_report_bar, acts as a
 * share button: a tap calls the listener's onShare and then logs an analytics event. Owners
 * register either a ReportBarListener or the Delegate interface, which is adapted into the same
 * field. Owners can also show, hide, enable or disable the share item.
 */
package com.vallenix.android.uni.ui.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.vallenix.android.zhaojiao.R;

import unnamed.AnalyticsHelper;
import unnamed.ReportBarListener;
import unnamed.ToastUtil;

public class ReportBar extends BackBar {
    ReportBarListener delegate;

    public ReportBar(Context context) {
        super(context);
    }

    public ReportBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReportBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    protected final int getLayoutId() {
        return R.layout.view_report_bar;
    }

    protected final int getRightId() {
        return R.id.bar_item_share;
    }

    protected final void setupViews() {
        super.setupViews();
        // The right view may be absent from the layout, so the listener is attached only when it
        // was found. The delegate null check means taps before setDelegate are still logged but
        // reach no listener.
        if (rightView != null) {
            rightView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (delegate != null) {
                        delegate.onShare();
                    }
                    AnalyticsHelper.init();
                    AnalyticsHelper.onEvent(getContext(), "fb_report_share");
                }
            });
        }
    }

    public final void setShareVisible(boolean visible) {
        if (visible) {
            ToastUtil.show(rightView);
        } else {
            ToastUtil.hide(rightView);
        }
    }

    public void setDelegate(ReportBarListener delegate) {
        this.delegate = delegate;
    }

    /**
     * Taps on the share item, under the name the union exam report uses.
     */
    public interface Delegate {
        void onShareClick();
    }

    /**
     * The method reference adapts Delegate into a ReportBarListener, so a share tap ends up in
     * onShareClick. Passing null throws a NullPointerException here, because the reference's
     * receiver is evaluated immediately.
     */
    public void setDelegate(final Delegate delegate) {
        this.delegate = delegate::onShareClick;
    }

    /**
     * Whether the share item takes taps (off while there is nothing to share).
     */
    public final void setShareEnabled(boolean enabled) {
        // Does nothing when the layout has no share item.
        if (rightView != null) {
            rightView.setEnabled(enabled);
        }
    }
}
