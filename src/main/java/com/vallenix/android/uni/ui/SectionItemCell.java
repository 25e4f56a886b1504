package com.vallenix.android.uni.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

/**
 * A row of a settings section: the subclass names its layout, whose views are bound to its fields,
 * and shows the label, arrow, divider and margin settings held here in bindContent.
 */
public abstract class SectionItemCell extends LinearLayout {
    protected String label;
    protected boolean arrowVisible = true;
    protected boolean sectionDividerVisible = true;
    protected boolean marginEnabled;

    public SectionItemCell(Context context) {
        this(context, null);
    }

    public SectionItemCell(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SectionItemCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        ButterKnife.bind(this);
        bindContent();
    }

    protected abstract int getLayoutId();

    protected abstract void bindContent();
}
