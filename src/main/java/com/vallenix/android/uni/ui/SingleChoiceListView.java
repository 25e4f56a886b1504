package com.vallenix.android.uni.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The single-choice list of the uni screens: the lecture screens' list under the uni package.
 */
public class SingleChoiceListView extends com.vallenix.truman.ui.SingleChoiceListView {

    public SingleChoiceListView(Context context) {
        super(context);
    }

    public SingleChoiceListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleChoiceListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
