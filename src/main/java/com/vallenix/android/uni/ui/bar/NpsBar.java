/*
 * Reuses BackBar's setup but supplies the back-and-finish layout, then wires that layout's
 * right-side view so that submit clicks reach the delegate.
 */
package com.vallenix.android.uni.ui.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.vallenix.android.zhaojiao.R;

import unnamed.NpsBarDelegate;

/**
 * The survey's bar: back on the left, submit on the right; submit clicks go to the delegate.
 */
public class NpsBar extends BackBar {
    /**
     * Null until setDelegate is called; clicks before then are ignored.
     */
    private NpsBarDelegate delegate;

    public NpsBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // checked_right comes from view_back_and_finish_bar, the layout getLayoutId returns.
        findViewById(R.id.checked_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (delegate != null) {
                    delegate.onSubmit();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_back_and_finish_bar;
    }

    /**
     * Replaces any earlier delegate; null stops forwarding.
     */
    public void setDelegate(NpsBarDelegate delegate) {
        this.delegate = delegate;
    }
}
