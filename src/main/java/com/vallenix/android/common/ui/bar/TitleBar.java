/*
 * Builds a title bar from an inflated layout. The constructor first reads four styled attributes,
 * then inflates getLayoutId's layout into itself. findViews then looks up the left, right and
 * title views and hides each one whose flag is false. Finally an optional title resource is
 * applied, and clicks on the left button are forwarded to the delegate when one is set.
 */
package com.vallenix.android.common.ui.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vallenix.android.zhaojiao.R;

import unnamed.Styleable;
import unnamed.TitleBarDelegate;

/**
 * A screen's title bar: a left (menu) button, a title and a checkable right button, laid out by
 * the subclass's layout. The TitleBar attributes choose which show and the title text; the left
 * button tells the delegate.
 */
public class TitleBar extends FrameLayout {
    protected View leftView;
    protected View rightView;
    protected View titleView;
    protected boolean showLeft = true;
    protected boolean showRight = true;
    protected boolean showTitle = true;
    private int titleResId;
    private TitleBarDelegate delegate;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Indexes 0 to 3 hold showLeft, showRight, showTitle and the title resource. When an
            // attribute is absent, its view stays shown and no title is set (resource 0). The
            // array is recycled as soon as all four are read.
            TypedArray a = context.obtainStyledAttributes(attrs, Styleable.TitleBar, 0, 0);
            showLeft = a.getBoolean(0, true);
            showRight = a.getBoolean(1, true);
            showTitle = a.getBoolean(2, true);
            titleResId = a.getResourceId(3, 0);
            a.recycle();
        }
        // Inflation must come after the flags are read, because findViews applies them to the new
        // views. A layout from an overridden getLayoutId must still contain the checked_left,
        // checked_right and title ids, since findViews calls setVisibility on each of them.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        findViews();
        if (titleResId != 0) {
            setTitle(titleResId);
        }
        if (leftView != null) {
            leftView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delegate is looked up at click time, so setDelegate may be called after
                    // construction. With no delegate set, a click does nothing.
                    if (delegate != null) {
                        delegate.onMenuClick();
                    }
                }
            });
        }
    }

    protected int getLayoutId() {
        return R.layout.view_title_bar;
    }

    protected void findViews() {
        leftView = findViewById(R.id.checked_left);
        rightView = findViewById(R.id.checked_right);
        titleView = findViewById(R.id.title);
        leftView.setVisibility(showLeft ? VISIBLE : GONE);
        rightView.setVisibility(showRight ? VISIBLE : GONE);
        titleView.setVisibility(showTitle ? VISIBLE : GONE);
    }

    public void setDelegate(TitleBarDelegate delegate) {
        this.delegate = delegate;
    }

    public void setTitle(String title) {
        ((TextView) titleView).setText(title);
    }

    public void setTitle(int titleResId) {
        ((TextView) titleView).setText(titleResId);
    }

    /**
     * The right view is cast here, so the layout's checked_right view must be a CheckedTextView or
     * a subclass of it, or this throws ClassCastException.
     */
    public CheckedTextView getRightButton() {
        return (CheckedTextView) rightView;
    }

    public void setRightButtonChecked(boolean checked) {
        getRightButton().setChecked(checked);
    }
}
