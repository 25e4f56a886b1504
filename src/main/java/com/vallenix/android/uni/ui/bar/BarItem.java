/*
 * A checkable toolbar item made of an image above a text label, configured from BarItem styleable
 * attributes. onCreateDrawableState folds the checked and enabled flags into the drawable state,
 * and refreshDrawableState pushes that state down to the image, which also duplicates its parent's
 * state, so a state-list image can show both flags. setOnClickListener only stores the callback,
 * and the image's click handler calls it only while the item is enabled. A click anywhere on the
 * item is forwarded to the image, so both paths reach the same check.
 */
package com.vallenix.android.uni.ui.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.zhaojiao.R;

import unnamed.Styleable;
import unnamed.ToastUtil;

public class BarItem extends FbLinearLayout implements Checkable {
    /**
     * Single-state arrays that are merged into the drawable state when the item is checked or
     * enabled.
     */
    private static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };
    private static final int[] ENABLED_STATE_SET = { android.R.attr.state_enabled };

    private boolean checked = false;
    /**
     * The caller's listener, stored by setOnClickListener and called from the image click handler;
     * when it is null, clicks do nothing.
     */
    View.OnClickListener clickListener;

    public BarItem(Context context) {
        super(context);
    }

    public BarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void initView(Context context, LayoutInflater layoutInflater, AttributeSet attributeSet) {
        super.initView(context, layoutInflater, attributeSet);
        layoutInflater.inflate(R.layout.view_bar_item, this);
        setOrientation(LinearLayout.VERTICAL);
        ToastUtil.setTextSize(getTextView(), R.dimen.text_small);
        // Lets the image take its pressed and other drawable states from this item.
        getImageView().setDuplicateParentStateEnabled(true);

        TypedArray typedArr = getContext().getTheme().obtainStyledAttributes(attributeSet,
                Styleable.BarItem, 0, 0);
        Drawable image = typedArr.getDrawable(0);
        String text = typedArr.getString(1);
        // Clicks are wired up unless attribute 2 is explicitly false; with false neither the image
        // nor the item gets a listener, so a stored clickListener is never called.
        boolean enableClick = typedArr.getBoolean(2, true);
        int padding = typedArr.getDimensionPixelSize(3, 0);
        typedArr.recycle();

        // A padding of 0, which is also the default when the attribute is unset, leaves the
        // image's own padding untouched.
        if (padding != 0) {
            getImageView().setPadding(padding, padding, padding, padding);
        }

        if (enableClick) {
            getImageView().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (clickListener != null && isEnabled()) {
                        clickListener.onClick(view);
                    }
                }
            });
            // A click on the whole item is passed on to the image
            super.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ToastUtil.performClick(getImageView());
                }
            });
        }

        getImageView().setImageDrawable(image);
        getTextView().setText(text);
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Rebuilds the drawable state, so the new flag reaches onCreateDrawableState and, through
        // the override below, the image.
        refreshDrawableState();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        refreshDrawableState();
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        // Refreshes the image too, so its state-list drawable updates at the same time as the
        // item.
        getImageView().refreshDrawableState();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] drawableState = null;
        if (isEnabled() && isChecked()) {
            // Reserves one extra slot for each state merged in: with extraSpace 0, both flags set
            // gives 2 slots for enabled and checked. mergeDrawableStates needs that room in the
            // array.
            drawableState = super.onCreateDrawableState(extraSpace + 2);
            mergeDrawableStates(drawableState, ENABLED_STATE_SET);
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        } else if (isEnabled()) {
            drawableState = super.onCreateDrawableState(extraSpace + 1);
            mergeDrawableStates(drawableState, ENABLED_STATE_SET);
        } else if (isChecked()) {
            drawableState = super.onCreateDrawableState(extraSpace + 1);
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        } else {
            // With neither flag set, no slots are reserved and nothing is merged.
            drawableState = super.onCreateDrawableState(extraSpace);
        }
        return drawableState;
    }

    @Override
    public void setOnClickListener(View.OnClickListener clickListener) {
        // Overrides the View method, so a caller's listener never replaces the item-level
        // forwarding listener installed in initView.
        this.clickListener = clickListener;
    }

    final ImageView getImageView() {
        return (ImageView) findViewById(R.id.image);
    }

    private TextView getTextView() {
        return (TextView) findViewById(R.id.text);
    }
}
