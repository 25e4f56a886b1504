/*
 * A themeable navigation bar with a close control on the left and a title. It reads an optional
 * title resource id from the TitleBar styleable, applies it in setupViews, and gives the left
 * control a BackClickListener built from the context. After the parent's own theming, applyTheme
 * sets the close selector drawable on the left control and a text color on the title through the
 * shared theme plugin.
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
import unnamed.Themeable;

public class CloseBar extends NavigationBar implements Themeable {
    private int titleResId;

    public CloseBar(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    public CloseBar(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public CloseBar(Context context) {
        super(context);
    }

    @Override
    protected final void readAttributes(AttributeSet attr) {
        super.readAttributes(attr);
        TypedArray typedArr = getContext().obtainStyledAttributes(attr, Styleable.TitleBar, 0, 0);
        // Index 3 is read as the title resource id; when it is absent titleResId stays 0 and
        // setupViews sets no title.
        if (typedArr.hasValue(3)) {
            titleResId = typedArr.getResourceId(3, 0);
        }
        typedArr.recycle();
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
        return R.layout.view_close_bar;
    }

    @Override
    protected final int getLeftId() {
        return R.id.checked_left;
    }

    @Override
    protected final int getTitleId() {
        return R.id.text_title;
    }

    public void setTitle(String title) {
        ((TextView) titleView).setText(title);
    }

    public void setTitle(int titleResId) {
        ((TextView) titleView).setText(titleResId);
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
        getThemePlugin().apply(leftView, R.drawable.selector_bar_item_close);
        // titleView is cast to TextView here and in both setTitle overloads, so the layout's title
        // id must refer to a TextView.
        getThemePlugin().apply((TextView) titleView, R.color.text_answer_answered_title);
    }
}
