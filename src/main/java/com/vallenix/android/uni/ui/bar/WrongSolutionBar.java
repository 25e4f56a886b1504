/*
 * Solution bar for reviewing wrong answers: it keeps SolutionBar's setup, then hides the answer
 * card and shows the browse-progress and remove slots, forwarding their taps to the shared
 * delegate.
 */
package com.vallenix.android.uni.ui.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ToastUtil;

public class WrongSolutionBar extends SolutionBar {
    public WrongSolutionBar(Context context) {
        super(context);
    }

    public WrongSolutionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrongSolutionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void setupButtons() {
        super.setupButtons();
        // Runs after super so these visibility changes override SolutionBar's. The answer card
        // listener stays attached, but its slot is gone.
        wrapperAnswerCard.setVisibility(GONE);
        wrapperBrowseProgress.setVisibility(VISIBLE);
        wrapperRemove.setVisibility(VISIBLE);

        btnBrowseProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                int y = ToastUtil.getLocationY(btnBrowseProgress);
                delegate.onBrowseProgress(y);
            }
        });
        btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The button is disabled only while onRemove runs on this thread. That blocks
                // repeat taps during the call, but not after it returns.
                btnRemove.setEnabled(false);
                delegate.onRemove();
                btnRemove.setEnabled(true);
            }
        });
    }
}
