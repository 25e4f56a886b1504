package com.vallenix.android.common.ui.magic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A scroll view whose scrollHelper moves it to its top with a smooth scroll.
 */
public class MagicScrollView extends ScrollView {
    public final ScrollHelper scrollHelper = new ScrollHelper();

    public MagicScrollView(Context context) {
        super(context);
    }

    public MagicScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public class ScrollHelper {
        public void scrollToTop() {
            smoothScrollTo(0, 0);
        }
    }
}
