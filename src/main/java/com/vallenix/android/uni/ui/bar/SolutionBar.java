/*
 * Toolbar for reviewing solutions that reuses QuestionBar's layout and views but replaces its
 * button setup. The scratch, time, browse-progress and remove slots are hidden, while back, answer
 * card, collect and more stay. Taps go to the same delegate, and here analytics events are
 * recorded after the delegate call, apart from the collect events. Owners drive the collect
 * checked state, the more button's enabled state and the collect slot's visibility.
 */
package com.vallenix.android.uni.ui.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import unnamed.AnalyticsHelper;
import unnamed.ToastUtil;

public class SolutionBar extends QuestionBar {
    public SolutionBar(Context context) {
        super(context);
    }

    public SolutionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SolutionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Does not call super, so none of QuestionBar's listeners are attached. The collect wrapper,
     * which the base version hides, is left visible here.
     */
    @Override
    protected void setupButtons() {
        wrapperScratch.setVisibility(GONE);
        wrapperTime.setVisibility(GONE);
        wrapperBrowseProgress.setVisibility(GONE);
        wrapperRemove.setVisibility(GONE);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                delegate.onBack();
            }
        });
        btnAnswerCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                delegate.onAnswerCard();
                AnalyticsHelper.init();
                AnalyticsHelper.onEvent(getContext(), "fb_solution_bar_sheet");
            }
        });

        btnCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The current checked state decides which event is logged, and the delegate gets
                // the negated state, that is, the one the tap requests. The button is not toggled
                // here, so the owner shows the result with setCollectChecked. For example, an
                // unchecked button logs the collect event and calls onCollect(true).
                if (!btnCollect.isChecked()) {
                    AnalyticsHelper.init();
                    AnalyticsHelper.onEvent(getContext(), "fb_solution_bar_collect");
                } else {
                    MobclickAgent.onEvent(getContext(), "fb_solution_bar_cancel_collect");
                }
                delegate.onCollect(!btnCollect.isChecked());
            }
        });

        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                int y = ToastUtil.getLocationY(btnMore);
                delegate.onMore(y);
                AnalyticsHelper.init();
                AnalyticsHelper.onEvent(getContext(), "fb_solution_bar_more");
            }
        });

    }

    public final void setCollectChecked(boolean checked) {
        btnCollect.setChecked(checked);
    }

    public final void setMoreEnabled(boolean enabled) {
        btnMore.setEnabled(enabled);
    }

    /**
     * true takes the collect slot out of the layout, and false shows it.
     */
    public final void hideCollect(boolean hide) {
        wrapperCollect.setVisibility(hide ? GONE : VISIBLE);
    }
}
