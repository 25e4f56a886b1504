/*
 * A horizontal menu of CategoryActionButtons with a separate container that holds extra buttons.
 * MoreClickListener reports MORE to the delegate and then expands or collapses that container's
 * width over 300 ms. ActionClickListener forwards a single action's click. The container, button
 * array and delegate are all set by outside code.
 */
package com.vallenix.android.uni.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.vallenix.android.common.ui.container.FbLinearLayout;

import unnamed.CategoryAction;
import unnamed.CategoryActionDelegate;
import unnamed.CollapseWidthAnimation;
import unnamed.ExpandWidthAnimation;

public class CategoryActionMenu extends FbLinearLayout {
    /**
     * Public and assigned from outside. hideContainer and setEnabled both tolerate them being
     * null.
     */
    public LinearLayout container;
    public CategoryActionButton[] buttons;
    CategoryActionDelegate delegate;

    public CategoryActionMenu(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CategoryActionMenu(final Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CategoryActionMenu(final Context context) {
        super(context);
    }

    @Override
    protected final void initLayout(final Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public final void hideContainer() {
        // The container may be the menu itself, and the menu must not hide itself.
        if (container != null && container != this) {
            container.setVisibility(GONE);
        }
    }

    /**
     * Finds the first button whose action is the same object reference. If no button matches,
     * nothing happens. runAnimation is passed as the button's disableAnimation flag.
     */
    public void setEnabled(CategoryAction action, boolean enabled,
            boolean runAnimation) {
        CategoryActionButton button = null;
        if (buttons != null) {
            for (CategoryActionButton item : buttons) {
                if (item.getAction() == action) {
                    button = item;
                    break;
                }
            }
        }
        if (button != null && button.getAction() == action) {
            button.setEnabled(enabled, runAnimation);
        }
    }

    /**
     * The button goes into the given container, which may not be this menu. No click listener is
     * attached here.
     */
    public CategoryActionButton addButton(ViewGroup container,
            CategoryAction action) {
        CategoryActionButton button = new CategoryActionButton(getContext());
        button.setAction(action);
        container.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return button;
    }

    /**
     * 添加自定义动作菜单处理.
     */
    public void setDelegate(CategoryActionDelegate delegate) {
        this.delegate = delegate;
    }

    public static final class MoreClickListener implements View.OnClickListener {
        private CategoryActionMenu menu;

        public MoreClickListener(CategoryActionMenu menu) {
            super();
            this.menu = menu;
        }

        @Override
        public final void onClick(View view) {
            // MORE is reported before the toggle. The delegate is not null-checked here, so it
            // must be set before this listener is used.
            this.menu.delegate.onActionClick(CategoryAction.MORE);
            if (this.menu.container.getVisibility() == View.GONE) {
                final View v = this.menu.container;
                // The container is measured for its target width w, then set to width 0 and made
                // visible, so the expand animation grows it from 0 to w.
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
                // The collapse starts from the container's last measured width.
                final int w = v.getMeasuredWidth();
                Animation animation = new CollapseWidthAnimation(v, w);
                animation.setDuration(300L);
                v.startAnimation(animation);
            }
        }
    }

    public static final class ActionClickListener implements View.OnClickListener {
        private CategoryActionMenu menu;
        private CategoryAction action;

        public ActionClickListener(CategoryActionMenu menu, CategoryAction action) {
            super();
            this.menu = menu;
            this.action = action;
        }

        @Override
        public final void onClick(View view) {
            // When no delegate is set, clicks are ignored.
            if (this.menu.delegate != null) {
                this.menu.delegate.onActionClick(this.action);
            }
        }
    }
}
