package com.vallenix.android.uni.ui.bar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The solution bar of a search result: back, collect and more.
 */
public class SearchSolutionBar extends SolutionBar {
    public SearchSolutionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void setupButtons() {
        super.setupButtons();
        wrapperAnswerCard.setVisibility(GONE);
    }

    public void setCollected(boolean collected) {
        setCollectChecked(collected);
    }
}
