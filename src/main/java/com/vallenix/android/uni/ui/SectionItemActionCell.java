/*
 * Supplies the action-cell layout for SectionItemCell to inflate and bind, then fills the label
 * and the divider's visibility from the settings held in the parent.
 */
package com.vallenix.android.uni.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.uni.R;

/**
 * A section row with a label, its content and an action text on the right.
 */
public class SectionItemActionCell extends SectionItemCell {
    TextView labelView;
    TextView contentView;
    TextView actionView;
    View sectionDivider;

    public SectionItemActionCell(Context context) {
        super(context);
    }

    public SectionItemActionCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_section_item_action_cell;
    }

    /**
     * Runs from SectionItemCell's constructor, after the layout is inflated and bound.
     */
    @Override
    protected void bindContent() {
        labelView.setText(label);
        // INVISIBLE keeps the divider's space, so the row's height stays the same whether it shows
        // or not.
        sectionDivider.setVisibility(sectionDividerVisible ? VISIBLE : INVISIBLE);
    }
}
