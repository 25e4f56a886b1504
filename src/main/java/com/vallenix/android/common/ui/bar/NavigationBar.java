package com.vallenix.android.common.ui.bar;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.vallenix.android.common.ui.container.FbRelativeLayout;

/**
 * A bar with a left control and a title, laid out by the subclass (getLayoutId, getLeftId,
 * getTitleId, getRightId). The subclass reads its attributes in readAttributes (or parseAttributes) and wires
 * its views in setupViews.
 */
public class NavigationBar extends FbRelativeLayout {
    /**
     * The bars' horizontal padding, 8dp.
     */
    public static final int PADDING_LEFT = Math.round(8 * Resources.getSystem().getDisplayMetrics().density);

    protected View leftView;
    protected View titleView;
    protected View rightView;
    /**
     * The padding at the bar's sides.
     */
    protected static final int sidePadding = PADDING_LEFT;
    public static final int horizontalPadding = PADDING_LEFT;

    public NavigationBar(Context context) {
        super(context);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigationBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        if (attrs != null) {
            readAttributes(attrs);
            parseAttributes(attrs);
        }
        inflater.inflate(getLayoutId(), this, true);
        leftView = findViewById(getLeftId());
        titleView = findViewById(getTitleId());
        if (getRightId() != 0) {
            rightView = findViewById(getRightId());
        }
        setupViews();
    }

    protected void readAttributes(AttributeSet attrs) {
    }

    protected void parseAttributes(AttributeSet attrs) {
    }

    public View getBackView() {
        return leftView;
    }

    public View getRightButton() {
        return rightView;
    }

    public View getFinishView() {
        return rightView;
    }

    protected void setupViews() {
    }

    protected int getLayoutId() {
        return 0;
    }

    protected int getLeftId() {
        return 0;
    }

    protected int getTitleId() {
        return 0;
    }

    /**
     * The right control's id; 0 for a bar without one.
     */
    protected int getRightId() {
        return 0;
    }
}
