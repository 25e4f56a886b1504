package com.vallenix.android.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A button with rounded corners: its background colour (android:background as a colour, or the
 * default) is drawn as a rounded rectangle, faded while the button is disabled.
 */
public class RoundCornerButton extends AppCompatTextView {

    private static final int DEFAULT_COLOR = 0xFF3C7CFC;

    public RoundCornerButton(Context context) {
        this(context, null);
    }

    public RoundCornerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setColor(getBackground() instanceof android.graphics.drawable.ColorDrawable
                ? ((android.graphics.drawable.ColorDrawable) getBackground()).getColor() : DEFAULT_COLOR);
        background.setCornerRadius(getResources().getDisplayMetrics().density * 24);
        setBackground(background);
        setGravity(Gravity.CENTER);
    }

    /** The colour of the rounded background. */
    public void setFillColor(int color) {
        if (getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) getBackground()).setColor(color);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }
}
