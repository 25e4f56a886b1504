/*
 * Back bar using view_share_bar whose right item, bar_item_share, calls the listener's onShare
 * when tapped; it logs no analytics event. setShareVisible shows or hides that item through
 * ToastUtil.
 */
package com.vallenix.android.uni.ui.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.vallenix.android.zhaojiao.R;

import unnamed.ShareBarListener;
import unnamed.ToastUtil;

public class ShareBar extends BackBar {
    ShareBarListener delegate;

    public ShareBar(Context context) {
        super(context);
    }

    public ShareBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Layout and right-item id this bar supplies through the overridden getters.
     */
    @Override
    protected final int getLayoutId() {
        return R.layout.view_share_bar;
    }

    @Override
    protected final int getRightId() {
        return R.id.bar_item_share;
    }

    @Override
    protected final void setupViews() {
        super.setupViews();
        // The listener is attached only if the layout contains the share item, and a tap before
        // setDelegate is ignored.
        if (rightView != null) {
            rightView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (delegate != null) {
                        delegate.onShare();
                    }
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

    public void setDelegate(ShareBarListener delegate) {
        this.delegate = delegate;
    }

}
