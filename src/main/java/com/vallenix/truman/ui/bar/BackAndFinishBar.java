/*
 * Gives the lecture bar its own layout and right-hand id, exposes the two controls that BackBar
 * holds, and lets callers set the right control's text and size. setDelegate wires both controls:
 * the left one first offers the tap to the delegate and falls back to the standard back listener,
 * and the right one always calls onFinishClick.
 */
package com.vallenix.truman.ui.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.uni.ui.bar.BackBar;
import com.vallenix.android.zhaojiao.R;

import unnamed.BackClickListener;

/**
 * The lecture screens' bar: back on the left, a text control on the right. A Delegate hears the
 * right control and may take the back control over (onBackClick returns true when it handled it).
 */
public class BackAndFinishBar extends BackBar {

    /**
     * Both callbacks have defaults, so a subclass overrides only what it needs; the default
     * onBackClick returns false, which keeps the standard back behaviour.
     */
    public abstract static class Delegate {
        public boolean onBackClick() {
            return false;
        }

        public void onFinishClick() {
        }
    }

    public BackAndFinishBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackAndFinishBar(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_lecture_back_and_finish_bar;
    }

    @Override
    protected int getRightId() {
        return R.id.checked_right;
    }

    public View getLeftView() {
        return leftView;
    }

    public View getRightView() {
        return rightView;
    }

    /**
     * Casts rightView, so the checked_right view in the layout must be a TextView or this throws
     * ClassCastException.
     */
    public void setRightText(String text) {
        ((TextView) rightView).setText(text);
    }

    public void setRightTextSize(float size) {
        ((TextView) rightView).setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Replaces any click listeners set earlier on both controls, and the delegate is called on
     * every tap, so it must not be null.
     */
    public void setDelegate(final Delegate delegate) {
        final BackClickListener back = new BackClickListener(getContext());
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!delegate.onBackClick()) {
                    back.onClick(view);
                }
            }
        });
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delegate.onFinishClick();
            }
        });
    }
}
