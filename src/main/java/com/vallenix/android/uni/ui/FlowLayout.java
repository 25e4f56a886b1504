/*
 * An abstract flow layout that rebuilds all its children from an array, using an adapter that each
 * subclass supplies. Children are spaced 10dp apart both ways. Theming restyles only its TextView
 * children, and the delegate is kept for outside code to read.
 */
package com.vallenix.android.uni.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.vallenix.android.common.ui.container.FbFlowLayout;
import com.vallenix.android.zhaojiao.R;

import unnamed.FlowLayoutAdapter;
import unnamed.FlowLayoutDelegate;
import unnamed.ToastUtil;

public abstract class FlowLayout<T> extends FbFlowLayout {
    /**
     * Converted from dp to pixels once, at class load.
     */
    private static final int spacing = ToastUtil.dpToPx(10);

    private FlowLayoutDelegate<T> delegate;

    public FlowLayout(final Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    public FlowLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(final Context context) {
        super(context);
    }

    @Override
    protected final void initFlowLayout(final Context context, LayoutInflater inflater,
            AttributeSet attrs) {
        super.initFlowLayout(context, inflater, attrs);
        setHorizontalSpacing(spacing);
        setVerticalSpacing(spacing);
    }

    protected abstract FlowLayoutAdapter createAdapter(T[] items);

    /**
     * Each call throws away every old child and builds a new view for each item. A null
     * convertView means no old view is reused.
     */
    public final void setItems(T[] items) {
        FlowLayoutAdapter adapter = createAdapter(items);
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
    }

    /**
     * Static and raw-typed, this gives code outside the class access to the private delegate.
     */
    public static  FlowLayoutDelegate getDelegate(FlowLayout flowlayout) {
        return flowlayout.delegate;
    }

    public void setDelegate(FlowLayoutDelegate<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
        // Only TextView children get the tag color and background. Children added after this call
        // are not restyled until applyTheme runs again.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) {
                TextView textView = (TextView) getChildAt(i);
                getThemePlugin().applyTextColor(textView, R.color.text_solution_keypoint_tag)
                        .applyBackground(textView, R.drawable.solution_keypoint_bg);
            }
        }
    }
}
