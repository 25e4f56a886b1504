/*
 * Extends the back bar with its own layout, title id and right-side id. The right view is a
 * checked text view whose clicks flip its state and report the new value to a stored listener. The
 * state can also be set from code, or the button can be disabled.
 */
package com.vallenix.android.uni.ui.paper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;

import com.vallenix.android.uni.ui.bar.BackBar;
import com.vallenix.android.zhaojiao.R;

import unnamed.CheckListener;

public class PapersBar extends BackBar {
    CheckListener checkListener;

    @Override
    protected final void setupViews() {
        super.setupViews();
        // setCheckListener must have run before the first click, because this handler calls the
        // listener without checking it.
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The cast depends on getRightId naming a view that the bar layout declares as a
                // CheckedTextView.
                CheckedTextView checkedTextView = (CheckedTextView) v;
                // Toggling first means the listener receives the new state; for example, an
                // unchecked view reports true.
                checkedTextView.toggle();
                checkListener.onCheckChanged(checkedTextView.isChecked());
            }
        });
    }

    @Override
    protected final int getRightId() {
        return R.id.checked_right;
    }

    @Override
    protected final int getTitleId() {
        return R.id.text_title;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.paper_view_papers_bar;
    }

    /**
     * Static setter that returns the same listener, so a caller can assign and keep it in one
     * expression.
     */
    public static CheckListener setCheckListener(PapersBar bar, CheckListener listener) {
        bar.checkListener = listener;
        return listener;
    }

    /**
     * Changes the state directly on the view without going through the click handler, so the
     * listener is not notified.
     */
    public final void setRightChecked(boolean checked) {
        ((CheckedTextView) rightView).setChecked(checked);
    }

    /**
     * Resource id 0 removes the background, and disabling the view stops clicks from reaching the
     * toggle handler.
     */
    public final void disableButton() {
        rightView.setBackgroundResource(0);
        rightView.setEnabled(false);
    }

    public PapersBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PapersBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PapersBar(Context context) {
        super(context);
    }
}
