/*
 * Fits itself to the keynote page's proportions inside the space the parent offers. setKeynoteWH
 * stores the page size and asks for a new layout, and onMeasure then shrinks one side. Until both
 * sizes are known, it measures like a plain FrameLayout.
 */
package com.vallenix.truman.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the keynote page and the strokes drawn on it at the page's proportions, as large as fits.
 */
public class KeynoteContainer extends FrameLayout {
    private int keynoteWidth;
    private int keynoteHeight;

    public KeynoteContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeynoteWH(int width, int height) {
        keynoteWidth = width;
        keynoteHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (keynoteWidth > 0 && keynoteHeight > 0 && width > 0 && height > 0) {
            // For example, 1000x500 offered for a 4:3 page: 1000*3 = 3000 > 500*4 = 2000, so the
            // box is too wide and width becomes 500*4/3 = 666 with integer rounding down; height
            // stays 500.
            if (width * keynoteHeight > height * keynoteWidth) {
                width = height * keynoteWidth / keynoteHeight;
            } else {
                height = width * keynoteHeight / keynoteWidth;
            }
            // EXACTLY makes the children measure against the fitted box rather than the whole
            // space offered.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
