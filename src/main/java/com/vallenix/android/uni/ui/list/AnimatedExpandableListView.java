package com.vallenix.android.uni.ui.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import unnamed.AnimatedListAdapter;

/**
 * An expandable list whose groups open and close by the calls of its screen (expandGroupAnimated,
 * AnimatedListAdapter.startCollapseAnimation); adapter is the list's adapter.
 */
public class AnimatedExpandableListView extends ExpandableListView {
    public AnimatedListAdapter adapter;

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof AnimatedListAdapter) {
            this.adapter = (AnimatedListAdapter) adapter;
            this.adapter.listView = this;
        }
    }

    public boolean expandGroupAnimated(int groupPosition) {
        return expandGroup(groupPosition);
    }
}
