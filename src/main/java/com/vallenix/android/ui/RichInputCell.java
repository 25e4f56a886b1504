package com.vallenix.android.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The labelled input row (uni.ui.input.RichInputCell) under the name some dialogs use.
 */
public class RichInputCell extends com.vallenix.android.uni.ui.input.RichInputCell {
    public RichInputCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
