/*
 * Builds a label row: it inflates the label layout, pads the row with shared dimension constants,
 * centres children vertically and binds three public text views. Callers fill the title, count and
 * status texts directly through those public fields.
 */
package com.vallenix.android.uni.ui.paper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.zhaojiao.R;

import unnamed.Dimens;

public class LabelItem extends FbLinearLayout {
    /**
     * Static final copies are taken once, when the class initialises, so every instance uses the
     * same padding values.
     */
    private static final int horizontalPadding = Dimens.itemPaddingHorizontal;
    private static final int verticalPadding = Dimens.labelPaddingVertical;

    @ViewId(R.id.text_title)
    public TextView titleView;

    @ViewId(R.id.text_count)
    public TextView countView;

    @ViewId(R.id.text_status)
    public TextView difficultyView;

    @Override
    protected final void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        inflater.inflate(R.layout.view_label_item, this, true);
        // The same horizontal value goes on the left and right, and the vertical value on the top
        // and bottom.
        setPadding(horizontalPadding, verticalPadding, horizontalPadding,
                verticalPadding);
        setGravity(Gravity.CENTER_VERTICAL);
        Injector.inject(this, this);
    }

    /**
     * Three constructors let the row be created from code or inflated from XML with or without a
     * default style.
     */
    public LabelItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LabelItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelItem(Context context) {
        super(context);
    }
}
