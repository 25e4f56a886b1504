/*
 * Draws a section row with a label, content text, description, arrow icon and section divider,
 * using the layout from getLayoutId and fields bound through ButterKnife annotations. bindContent
 * pushes the inherited label, arrow, divider and margin settings into those views. Afterwards the
 * public setters can change arrow and divider visibility, and getters expose the label and
 * description views.
 */
package com.vallenix.android.uni.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.uni.R;

import unnamed.Dimens;

public class SectionItemTextCell extends SectionItemCell {

    /**
     * Read once at class load and used for the start, top and end margins in bindContent.
     */
    private static final int contentPadding = Dimens.contentMargin;

    @BindView(R.id.container_text)
    View textContainer;
    @BindView(R.id.text_label)
    protected TextView labelView;
    @BindView(R.id.divider_label)
    protected TextView labelDivider;
    @BindView(R.id.text_content)
    TextView contentView;
    @BindView(R.id.image_arrow)
    ImageView arrowView;
    @BindView(R.id.divider_section)
    View sectionDivider;
    @BindView(R.id.text_desc)
    TextView descView;

    public SectionItemTextCell(Context context) {
        super(context);
    }

    public SectionItemTextCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SectionItemTextCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextView getLabelView() {
        return labelView;
    }

    public void setArrowVisible(boolean visible) {
        // GONE removes the arrow's space, so the text can use it.
        arrowView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setSectionDividerVisible(boolean visible) {
        // The value is also stored, so a later bindContent applies it again.
        sectionDividerVisible = visible;
        // INVISIBLE, unlike the arrow's GONE, keeps the divider's space, so the row height does
        // not change.
        sectionDivider.setVisibility(sectionDividerVisible ? VISIBLE : INVISIBLE);
    }

    public TextView getDescView() {
        return descView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_section_item_text_cell;
    }

    @Override
    protected void bindContent() {
        labelView.setText(label);
        setArrowVisible(arrowVisible);
        setSectionDividerVisible(sectionDividerVisible);
        // When enabled, the text container gets new LinearLayout params: full width, content
        // height, margins on the start, top and end and none at the bottom. Any params it had
        // before are replaced.
        if (marginEnabled) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(contentPadding, contentPadding, contentPadding, 0);
            textContainer.setLayoutParams(layoutParams);
        }
    }
}
