/*
 * Clips its children to a rounded rectangle and raises it by half the corner radius, so the
 * platform draws a shadow along that outline.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * A container with rounded corners (8dp) and a shadow.
 */
public class RoundCornerShadowLayout extends FrameLayout {

    public RoundCornerShadowLayout(Context context) {
        this(context, null);
    }

    public RoundCornerShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 8 dp in pixels, e.g. 24 px at density 3, which gives an elevation of 12
        // px.
        float radius = 8 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is built from the view's current size each time it is asked for, so
                // it follows resizes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
        setElevation(radius / 2);
    }
}
