package com.vallenix.android.moment.ui;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.EditText;

/** The text input of a post; its engine is the text as written, which a post's content pieces are made from. */
public class RichInputView extends EditText {
    public RichInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Editable getEngine() {
        return getText();
    }
}
