/*
 * Vertical header that inflates its layout into itself in init and binds four text views through
 * the injector. The two label views are public fields. The subject and time views are reached
 * through getters, and getTitleView returns the same subject view as getSubjectView.
 */
package com.vallenix.android.uni.ui.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.zhaojiao.R;

/**
 * Two labelled lines above a report: what was taken (a paper, a mock exam's subject) and when.
 */
public class ReportTitleView extends FbLinearLayout {
    @ViewId(R.id.report_title_label)
    public TextView titleLabelView;
    @ViewId(R.id.report_title_subject)
    private TextView subjectView;
    @ViewId(R.id.report_title_time_label)
    public TextView timeLabelView;
    @ViewId(R.id.report_title_time)
    private TextView timeView;

    public ReportTitleView(Context context) {
        super(context);
    }

    public ReportTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        setOrientation(VERTICAL);
        // Inflated before inject, which fills the @ViewId fields from the children this adds;
        // without the inflate they would stay null.
        inflater.inflate(R.layout.view_report_title, this);
        Injector.inject(this, this);
    }

    public TextView getSubjectView() {
        return subjectView;
    }

    public TextView getTitleView() {
        return subjectView;
    }

    public TextView getTimeView() {
        return timeView;
    }
}
