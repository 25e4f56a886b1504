/*
 * Builds a paper row in a relative layout: it inflates the paper layout, pads the row and binds
 * public title and status text views for callers to fill.
 */
package com.vallenix.android.uni.ui.paper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbRelativeLayout;
import com.vallenix.android.zhaojiao.R;

import unnamed.Dimens;

public class PaperItemView extends FbRelativeLayout {
    /**
     * Horizontal padding shares its constant with LabelItem, so both row types line up
     * horizontally; vertical padding has its own paper-specific constant.
     */
    private static final int horizontalPadding = Dimens.itemPaddingHorizontal;
    private static final int verticalPadding = Dimens.paperPaddingVertical;

    @ViewId(R.id.text_title)
    public TextView textTitle;

    @ViewId(R.id.text_status)
    public TextView textDifficulty;

    @Override
    protected final void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        // Children are attached before padding and injection, so the ids exist when the fields are
        // bound.
        inflater.inflate(R.layout.adapter_paper, this, true);
        setPadding(horizontalPadding, verticalPadding, horizontalPadding,
                verticalPadding);
        Injector.inject(this, this);
    }

    public PaperItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PaperItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaperItemView(Context context) {
        super(context);
    }
}
