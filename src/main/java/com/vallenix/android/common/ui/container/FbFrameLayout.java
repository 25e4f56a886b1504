/*
 * A frame layout whose three constructors each call init with an inflater from the context and the
 * attributes, null for the one-argument form. It also exposes the shared ThemePlugin instance.
 */
package com.vallenix.android.common.ui.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import unnamed.ThemePlugin;
import unnamed.Themeable;

/**
 * The frame of the app's composite views: each constructor calls init, where a subclass inflates
 * its layout (see FbLinearLayout).
 */
public class FbFrameLayout extends FrameLayout implements Themeable {

    public FbFrameLayout(Context context) {
        super(context);
        init(context, LayoutInflater.from(context), null);
    }

    public FbFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, LayoutInflater.from(context), attrs);
    }

    public FbFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, LayoutInflater.from(context), attrs);
    }

    /**
     * This runs from inside the constructor, so a subclass's own field initializers have not yet
     * run when it is called.
     */
    protected void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
    }

    @Override
    public void applyTheme() {
    }

    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }
}
