/*
 * Arranges its visible children in rows. onMeasure walks them in order, wrapping to a new row when
 * the next child would pass the available width, to find the widest row and the total height.
 * onLayout repeats the same walk to place each child. Both passes share horizontalSpacing and
 * verticalSpacing, whose setters request a new layout, and GONE children take no space.
 */
package com.vallenix.android.common.ui.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.ThemePlugin;
import unnamed.Themeable;

/**
 * Lays its children out left to right, wrapping to a new row when one does not fit, with the set
 * spacing between them. initFlowLayout runs from each constructor.
 */
public class FbFlowLayout extends ViewGroup implements Themeable {
    private int horizontalSpacing;
    private int verticalSpacing;

    public FbFlowLayout(Context context) {
        super(context);
        initFlowLayout(context, LayoutInflater.from(context), null);
    }

    public FbFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFlowLayout(context, LayoutInflater.from(context), attrs);
    }

    public FbFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFlowLayout(context, LayoutInflater.from(context), attrs);
    }

    protected void initFlowLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
    }

    public void setHorizontalSpacing(int spacing) {
        horizontalSpacing = spacing;
        requestLayout();
    }

    public void setVerticalSpacing(int spacing) {
        verticalSpacing = spacing;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This is the width left for children inside the padding. With an UNSPECIFIED width there
        // is no limit, so bounded is false and every child goes in one row.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A row breaks only after it holds at least one child (x > 0), so a child wider than
            // maxWidth sits alone on its own row. Example: with maxWidth 100, spacing 10 and
            // children 40 and 70, x is 50 after the first, and 50+70 > 100 wraps the second.
            if (bounded && x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                height += rowHeight + verticalSpacing;
                x = 0;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + horizontalSpacing;
            // x carries a trailing spacing after each child, which is taken off to get the row's
            // true width. For children 40 and 30 with spacing 10, x is 90 and widest is 80.
            widest = Math.max(widest, x - horizontalSpacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The loop adds a row's height only when it wraps, so the last row is added here.
        // resolveSize then fits the wanted size to the parent's spec.
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // This is the right edge for children, in this view's own coordinates. The wrap test
        // mirrors onMeasure's, but it checks against the laid-out width rather than the measure
        // spec.
        int maxX = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxX) {
                x = getPaddingLeft();
                y += rowHeight + verticalSpacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + horizontalSpacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }

    @Override
    public void applyTheme() {
    }

    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }
}
