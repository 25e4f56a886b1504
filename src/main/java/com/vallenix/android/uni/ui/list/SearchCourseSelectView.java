/*
 * Horizontal row of CheckedTextViews, one per course. bind rebuilds all of them from the array and
 * checks the one at index. A tap rechecks the row itself, then passes the position to the
 * PageChangeListener given at construction.
 */
package com.vallenix.android.uni.ui.list;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.vallenix.android.zhaojiao.R;

import unnamed.CourseItem;
import unnamed.PageChangeListener;

/**
 * The row of course choices above the search results; the chosen one is checked, and a tap tells
 * the listener.
 */
public class SearchCourseSelectView extends LinearLayout {
    private final PageChangeListener listener;

    public SearchCourseSelectView(Context context, PageChangeListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * An index outside the array leaves every item unchecked; an empty array leaves the row empty.
     */
    public void bind(CourseItem[] items, int index) {
        removeAllViews();
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            CheckedTextView view = new CheckedTextView(getContext());
            view.setText(items[i].name);
            view.setGravity(Gravity.CENTER);
            // Padding is in raw pixels, not dp.
            view.setPadding(0, 24, 0, 24);
            view.setTextColor(getResources().getColorStateList(R.color.selector_search_course));
            view.setChecked(i == index);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row updates its own checks on a tap, so the listener need not call bind
                    // again.
                    for (int j = 0; j < getChildCount(); j++) {
                        ((CheckedTextView) getChildAt(j)).setChecked(j == position);
                    }
                    listener.onPageChanged(position);
                }
            });
            // Zero width with weight 1 gives each course an equal share of the row.
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
