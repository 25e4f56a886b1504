/*
 * A solution bar variant that hides the answer-card wrapper and shows a browse-progress button
 * instead. A click on that button passes the button's on-screen position to the delegate.
 */
package com.vallenix.android.uni.ui.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ToastUtil;

public class CollectSolutionBar extends SolutionBar {
    public CollectSolutionBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CollectSolutionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollectSolutionBar(Context context) {
        super(context);
    }

    @Override
    protected final void setupButtons() {
        super.setupButtons();

        wrapperAnswerCard.setVisibility(GONE);
        wrapperBrowseProgress.setVisibility(VISIBLE);
        btnBrowseProgress.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View arg0) {
                // The value sent as progress is whatever ToastUtil.getPositionOnScreen returns for
                // the button, read at click time.
                int progress = ToastUtil.getPositionOnScreen(btnBrowseProgress);
                delegate.onBrowseProgress(progress);
            }
        });
    }
}
