/*
 * A single-line checkable text button that stands for one CategoryAction and shows either its icon
 * or its text. The checked state gives a second way to look disabled while the button stays
 * clickable, chosen through the two-argument setEnabled.
 */
package com.vallenix.android.uni.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CheckedTextView;

import com.vallenix.android.zhaojiao.R;

import unnamed.AppUtils;
import unnamed.CategoryAction;
import unnamed.Themeable;
import unnamed.ThemePlugin;
import unnamed.ToastUtil;

public class CategoryActionButton extends CheckedTextView implements Themeable {
    /**
     * These paddings are converted from dp to pixels once, when the class loads, and are shared by
     * all instances.
     */
    private static final int horizontalPadding = ToastUtil.dpToPx(15);
    private static final int verticalPadding = ToastUtil.dpToPx(15);
    private static final int textBottomPadding = ToastUtil.dpToPx(12);

    private CategoryAction action;

    public CategoryActionButton(Context context) {
        super(context);
        init();
    }

    public CategoryActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CategoryActionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        getThemePlugin().applyTextColor(this, R.color.selector_text_action);
        setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.text_normal));
        setChecked(false);
        setSingleLine();
    }

    /**
     * An icon takes precedence over text. A text label gets a 12dp bottom padding instead of 15dp.
     * If the action has neither, the earlier padding and text stay. Either way the button ends up
     * unchecked and enabled.
     */
    public final void setAction(CategoryAction action) {
        this.action = action;
        if (action.iconResId != 0) {
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            getThemePlugin().applyCompoundDrawables(this, action.iconResId, 0, 0, 0);
        } else if (CategoryAction.getTextResId(action) != 0) {
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, textBottomPadding);
            setText(CategoryAction.getTextResId(action));
        }
        setChecked(false);
        setEnabled(true);
    }

    /**
     * With disableAnimation, the button stays enabled and shows "disabled" as checked, so
     * enabled=false gives checked=true. Without it, the real enabled state is used and the check
     * is cleared.
     */
    public void setEnabled(boolean enabled, boolean disableAnimation) {
        if (disableAnimation) {
            setChecked(!enabled);
            setEnabled(true);
        } else {
            setChecked(false);
            setEnabled(enabled);
        }
    }

    public CategoryAction getAction() {
        return action;
    }

    @Override
    public final void applyTheme() {}

    @Override
    public final boolean isThemeEnabled() {
        return AppUtils.isThemeEnabledFor(getContext());
    }

    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }
}
