/*
 * A navigation bar whose left control runs a BackClickListener built from the context, and whose
 * title can come from layout attributes or from code. readAttributes stores the title resource id
 * from the TitleBar styleable, and setupViews applies it only when it is non-zero. Both setTitle
 * overloads cast titleView to TextView.
 */
package com.vallenix.android.uni.ui.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.vallenix.android.common.ui.bar.NavigationBar;
import com.vallenix.android.zhaojiao.R;

import unnamed.BackClickListener;
import unnamed.Styleable;

public class BackBar extends NavigationBar {
    private int titleResId;

    public BackBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BackBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackBar(Context context) {
        super(context);
    }

    @Override
    protected void readAttributes(AttributeSet attr) {
        super.readAttributes(attr);
        TypedArray typedArr = getContext().obtainStyledAttributes(attr, Styleable.TitleBar, 0, 0);
        // Index 3 is read as the title resource id and only overwrites the field when present;
        // otherwise titleResId stays 0, which setupViews treats as no title.
        if (typedArr.hasValue(3)) {
            titleResId = typedArr.getResourceId(3, 0);
        }
        // Recycling returns the TypedArray to the system pool, so it must not be used after this
        // line.
        typedArr.recycle();
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        if (titleResId != 0) {
            setTitle(titleResId);
        }
        leftView.setOnClickListener(new BackClickListener(getContext()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_back_bar;
    }

    @Override
    protected final int getLeftId() {
        return R.id.checked_left;
    }

    @Override
    protected int getTitleId() {
        return R.id.text_title;
    }

    public void setTitle(String title) {
        ((TextView) titleView).setText(title);
    }

    public void setTitle(int titleResId) {
        ((TextView) titleView).setText(titleResId);
    }
}
