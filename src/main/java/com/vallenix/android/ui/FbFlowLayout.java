package com.vallenix.android.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The flow layout under the name its callers here import: common.ui.container.FbFlowLayout.
 */
public class FbFlowLayout extends com.vallenix.android.common.ui.container.FbFlowLayout {

    public FbFlowLayout(Context context) {
        super(context);
    }

    public FbFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FbFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
