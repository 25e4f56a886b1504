/*
 * Navigation bar for editing tags, with cancel on the left and save on the right. parseAttributes
 * reads an optional title resource from the TitleBar styleable, and setupViews applies it and
 * gives the left view a BackClickListener. Getters expose both buttons to the owner.
 */
package com.vallenix.android.uni.ui.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.common.ui.bar.NavigationBar;
import com.vallenix.android.zhaojiao.R;

import unnamed.BackClickListener;
import unnamed.Styleable;

public class TagEditBar extends NavigationBar {
    /**
     * Resource id read from XML; 0 means no title was given, and setupViews then leaves the title
     * alone.
     */
    private int titleResId;

    public TagEditBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TagEditBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagEditBar(Context context) {
        super(context);
    }

    @Override
    protected final void parseAttributes(AttributeSet attrs) {
        super.parseAttributes(attrs);
        TypedArray array = getContext().obtainStyledAttributes(
                attrs, Styleable.TitleBar, 0, 0);
        // Index 3 of the TitleBar styleable is read only when it is set, so titleResId otherwise
        // stays 0. The array is recycled afterwards, as TypedArray instances must be returned
        // after use.
        if (array.hasValue(3)) {
            titleResId = array.getResourceId(3, 0);
        }
        array.recycle();
    }

    @Override
    protected final void setupViews() {
        super.setupViews();
        if (titleResId != 0) {
            setTitle(titleResId);
        }
        leftView.setOnClickListener(new BackClickListener(getContext()));
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.view_tag_edit_bar;
    }

    @Override
    protected final int getLeftId() {
        return R.id.checked_left;
    }

    @Override
    protected final int getRightId() {
        return R.id.checked_right;
    }

    @Override
    protected final int getTitleId() {
        return R.id.text_title;
    }

    /**
     * Casts the title view, so the layout's text_title must be a TextView.
     */
    public void setTitle(int resId) {
        ((TextView) titleView).setText(resId);
    }

    public View getSaveButton() {
        return rightView;
    }

    /**
     * The cancel button is the same left view that setupViews gave a BackClickListener; setting
     * another click listener replaces that one.
     */
    public View getCancelButton() {
        return leftView;
    }
}
