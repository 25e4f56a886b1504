/*
 * A flow layout for IdName items that turns each array into child views through an IdNameAdapter,
 * which is given this layout and the items.
 */
package com.vallenix.android.uni.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.vallenix.android.uni.data.question.solution.IdName;

import unnamed.FlowLayoutAdapter;
import unnamed.IdNameAdapter;

public class IdNameFlowLayout extends FlowLayout<IdName> {
    public IdNameFlowLayout(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public IdNameFlowLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IdNameFlowLayout(final Context context) {
        super(context);
    }

    @Override
    protected final FlowLayoutAdapter createAdapter(final IdName[] items) {
        return new IdNameAdapter(this, items);
    }
}
