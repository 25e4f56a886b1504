package com.vallenix.android.uni.ui;

import android.view.View;

import unnamed.CategoryAction;

public final class CategoryActionMenu$2 implements View.OnClickListener {
    private CategoryActionMenu menu;
    private CategoryAction action;

    public CategoryActionMenu$2(CategoryActionMenu menu, CategoryAction action) {
        super();
        this.menu = menu;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Clicks that come before a delegate is set are ignored.
        if (this.menu.delegate != null) {
            this.menu.delegate.onActionClick(this.action);
        }
    }
}
