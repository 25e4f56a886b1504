/*
 * A navigation bar that keeps BackBar's back control and adds a right-hand control that reports a
 * finish action. It supplies its own layout and its own right and title view ids. After the parent
 * sets up the views, it hooks the right view's click to the delegate's onFinish. The listener
 * reads the delegate field on each click, so a delegate set after setup still receives clicks.
 */
package com.vallenix.android.uni.ui.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;

import com.vallenix.android.zhaojiao.R;

import unnamed.BackAndFinishDelegate;

public class BackAndFinishBar extends BackBar {
    private CheckedTextView rightTextView;
    BackAndFinishDelegate delegate;

    public BackAndFinishBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BackAndFinishBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackAndFinishBar(Context context) {
        super(context);
    }

    @Override
    protected final void initView(Context context, LayoutInflater layoutInflater, AttributeSet attributeSet) {
        super.initView(context, layoutInflater, attributeSet);
        // Keeps sidePadding on the left but sets the right padding to 0, leaving the top and
        // bottom padding as they are.
        setPadding(sidePadding, getPaddingTop(), 0, getPaddingBottom());
    }

    @Override
    protected final void readAttributes(AttributeSet attributeSet) {
        super.readAttributes(attributeSet);
    }

    @Override
    public final void setupViews() {
        super.setupViews();

        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Without a delegate the click is ignored.
                if (delegate != null) {
                    delegate.onFinish();
                }
            }
        });
    }

    @Override
    public final int getLayoutId() {
        return R.layout.view_back_and_finish_bar;
    }

    @Override
    protected final int getRightId() {
        return R.id.checked_right;
    }

    @Override
    public final int getTitleId() {
        return R.id.text_title;
    }

    public void setRightText(String back) {
        // The view is looked up again on every call rather than cached at setup, and the field is
        // overwritten each time.
        rightTextView = (CheckedTextView) findViewById(R.id.checked_right_view);
        // Clears the background and applies a color state list, so the text color follows the
        // view's states, for example pressed or checked.
        rightTextView.setBackgroundDrawable(null);
        rightTextView.setText(back);
        rightTextView.setTextColor(getResources().getColorStateList(R.color.selector_text_white));
    }

    /**
     * The right control that setRightText labels.
     */
    public View getRightView() {
        return getRightTextView();
    }

    public CheckedTextView getRightTextView() {
        return (CheckedTextView) findViewById(R.id.checked_right_view);
    }

    public void setDelegate(BackAndFinishDelegate delegate) {
        this.delegate = delegate;
    }
}
