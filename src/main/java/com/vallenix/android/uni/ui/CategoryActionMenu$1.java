package com.vallenix.android.uni.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import unnamed.CategoryAction;
import unnamed.CollapseWidthAnimation;
import unnamed.ExpandWidthAnimation;

/**
 * The click handler for MORE. It toggles the container's width with a 300ms animation.
 */
public final class CategoryActionMenu$1 implements View.OnClickListener {
    private CategoryActionMenu menu;

    public CategoryActionMenu$1(CategoryActionMenu menu) {
        super();
        this.menu = menu;
    }

    @Override
    public final void onClick(View view) {
        // The delegate is told before the toggle and must be non-null here.
        this.menu.delegate.onActionClick(CategoryAction.MORE);
        if (this.menu.container.getVisibility() == View.GONE) {
            final View v = this.menu.container;
            // The natural width is measured first. The width is then set to 0 and the view shown,
            // so the expansion grows from 0 to w.
            v.measure(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            final int w = v.getMeasuredWidth();
            v.getLayoutParams().width = 0;
            v.setVisibility(View.VISIBLE);
            Animation animation = new ExpandWidthAnimation(v, w);
            animation.setDuration(300L);
            v.startAnimation(animation);
        }
        else {
            final View v = this.menu.container;
            // Collapsing starts from the width of the last measure.
            final int w = v.getMeasuredWidth();
            Animation animation = new CollapseWidthAnimation(v, w);
            animation.setDuration(300L);
            v.startAnimation(animation);
        }
    }
}
