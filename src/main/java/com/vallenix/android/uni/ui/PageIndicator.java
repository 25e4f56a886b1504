/*
 * Draws a horizontal row of page dots. setPageCount adds one ImageView per page with a selector
 * drawable, and setCurrentPage sets each child's selected state so that the selector shows the
 * current page.
 */
package com.vallenix.android.uni.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.uni.R;

import unnamed.SpacingUtils;

public class PageIndicator extends FbLinearLayout {

    private static final int itemSpacing = SpacingUtils.dpToPx(15);

    public PageIndicator(Context context) {
        super(context);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Appends to any children already present, so a second call adds another set of dots.
     */
    public void setPageCount(int pageCount) {
        for (int i = 0; i < pageCount; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.selector_icon_page_indicator);
            LinearLayout.LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Only the gaps between dots get the 15dp end margin: 3 pages give two gaps and no
            // trailing space.
            if (i < pageCount - 1) {
                layoutParams.setMargins(0, 0, itemSpacing, 0);
            }
            addView(imageView, layoutParams);
        }
    }

    public void setCurrentPage(int page) {
        for (int i = 0; i < getChildCount(); i++) {
            // A page outside 0..childCount-1 leaves no dot selected.
            getChildAt(i).setSelected(i == page);
        }
    }
}
