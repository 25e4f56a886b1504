package com.vallenix.android.common.ui.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import unnamed.ThemePlugin;
import unnamed.Themeable;

/**
 * Base of the app's composite views: each constructor calls initAttributes, then init (by default
 * initLayout, then initView), where a subclass inflates its layout; applyTheme re-colours it for the current theme.
 */
public class FbLinearLayout extends LinearLayout implements Themeable {

    public FbLinearLayout(Context context) {
        super(context);
        initAttributes(null);
        init(context, LayoutInflater.from(context), null);
    }

    public FbLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
        init(context, LayoutInflater.from(context), attrs);
    }

    public FbLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
        init(context, LayoutInflater.from(context), attrs);
    }

    /**
     * Reads the view's attributes (attrs may be null); runs before init.
     */
    protected void initAttributes(AttributeSet attrs) {
    }

    protected void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        initLayout(context, inflater, attrs);
    }

    protected void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        initView(context, inflater, attrs);
    }

    protected void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        inflateContent(context, inflater, attrs);
    }

    /**
     * Adds the view's content; a subclass inflates its layout here.
     */
    public void inflateContent(Context context, LayoutInflater inflater, AttributeSet attrs) {
        onInflate(context, inflater, attrs);
    }

    protected void onInflate(Context context, LayoutInflater inflater, AttributeSet attrs) {
    }

    @Override
    public void applyTheme() {
    }

    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }
}
