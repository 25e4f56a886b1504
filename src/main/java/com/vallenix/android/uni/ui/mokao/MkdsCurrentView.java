/*
 * Inflates a one-row layout into this linear container and binds its title text view by id, so
 * callers can set the header text once the view is built.
 */
package com.vallenix.android.uni.ui.mokao;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.zhaojiao.R;

public class MkdsCurrentView extends FbLinearLayout {
    @ViewId(R.id.mkds_current_title)
    private TextView titleView;

    @Override
    protected final void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        // Inflation attaches the row's children to this view and must come before injection,
        // because the bound ids have to exist in this view's children.
        inflater.inflate(R.layout.mkds_current_item, this, true);
        Injector.inject(this, this);
    }

    public MkdsCurrentView(Context context) {
        super(context);
    }

    public void setHeaderContent(String time) {
        // The time string is shown exactly as passed, with no formatting.
        titleView.setText(time);
    }
}
