/*
 * Back bar for a ranking screen that uses view_rank_bar, hides its right item and lets the title
 * toggle its own checked state.
 */
package com.vallenix.android.uni.ui.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;

import com.vallenix.android.zhaojiao.R;

import unnamed.RankBarListener;

public class RankBar extends BackBar {
    RankBarListener delegate;

    public RankBar(Context context) {
        super(context);
    }

    public RankBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RankBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void setupViews() {
        super.setupViews();
        // INVISIBLE rather than GONE keeps the right item's space in the layout, and its click
        // handler does nothing.
        rightView.setVisibility(INVISIBLE);
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
            }
        });
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The cast requires the text_title view in view_rank_bar to be a CheckedTextView.
                // Toggling only flips its checked state and notifies no listener.
                CheckedTextView view = (CheckedTextView) v;
                view.toggle();
            }
        });
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.view_rank_bar;
    }

    @Override
    protected final int getRightId() {
        return R.id.checked_right;
    }

    @Override
    protected final int getTitleId() {
        return R.id.text_title;
    }

    public void setDelegate(RankBarListener delegate) {
        this.delegate = delegate;
    }
}
