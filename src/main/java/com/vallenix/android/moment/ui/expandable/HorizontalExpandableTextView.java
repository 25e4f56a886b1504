package com.vallenix.android.moment.ui.expandable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A one-line text that shows all of itself when tapped. */
public class HorizontalExpandableTextView extends TextView {
    public HorizontalExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(1);
        setOnClickListener(v -> setMaxLines(getMaxLines() == 1 ? Integer.MAX_VALUE : 1));
    }
}
