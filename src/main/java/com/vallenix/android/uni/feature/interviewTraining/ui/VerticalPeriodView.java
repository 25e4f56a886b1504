/*
 * Two-line time range view that inflates vertical_period into itself and injects the start and end
 * TextViews, which are public so callers set the text directly.
 */
package com.vallenix.android.uni.feature.interviewTraining.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.zhaojiao.R;

public class VerticalPeriodView extends FbLinearLayout{
    public VerticalPeriodView(Context context) {
        super(context);
    }
    /**
     * Null until initView has run Injector.inject.
     */
    @ViewId(R.id.start_time)
    public TextView startTimeView;
    @ViewId(R.id.end_time)
    public TextView endTimeView;
    @Override
    protected void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initView(context, inflater, attrs);
        inflater.inflate(R.layout.vertical_period, this, true);
        Injector.inject(this, this);
    }
}
