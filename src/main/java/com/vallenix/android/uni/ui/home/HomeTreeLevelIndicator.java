/*
 * Relative-layout indicator for a home tree level. init inflates its layout into this view and
 * exposes the toggle image and the top and bottom line views as public fields, so callers can
 * change the toggle icon and show or hide the lines.
 */
package com.vallenix.android.uni.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.vallenix.android.common.ui.container.FbRelativeLayout;
import com.vallenix.android.zhaojiao.R;

import unnamed.Themeable;

public class HomeTreeLevelIndicator extends FbRelativeLayout implements Themeable {
    public ImageView toggleImage;

    public View topLine;

    public View bottomLine;

    public HomeTreeLevelIndicator(final Context context) {
        super(context);
    }

    public HomeTreeLevelIndicator(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeTreeLevelIndicator(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        // Because a non-null root is given, this two-argument inflate attaches the layout to this
        // view.
        inflater.inflate(R.layout.portal_view_home_tree_level_indicator, this);
        toggleImage = (ImageView) findViewById(R.id.image_toggle);
        topLine = findViewById(R.id.line_top);
        bottomLine = findViewById(R.id.line_bottom);
    }
}
