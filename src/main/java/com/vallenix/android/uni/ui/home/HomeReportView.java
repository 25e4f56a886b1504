/*
 * Header view of the home screen that inflates its layout into itself and binds the annotated
 * fields to views of that layout in init. After init, the forecast number starts with
 * MagicIntView.NO_VALUE. The other number views and the two containers are public fields that the
 * owner fills and shows. The gate image is reached through getMkdsGateView.
 */
package com.vallenix.android.uni.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.common.ui.magic.MagicIntView;
import com.vallenix.android.zhaojiao.R;

/**
 * The home report header: the forecast score, then either answers, practice days and the exam
 * countdown, or (with no exam date) answers and practice days only; an image over it leads to the
 * mock exam.
 */
public class HomeReportView extends FbLinearLayout {
    @ViewId(R.id.report_forecast)
    public MagicIntView forcastView;
    @ViewId(R.id.report_container_count_down)
    public View containerWithCountDown;
    @ViewId(R.id.report_container_no_count_down)
    public View containerNoCountDown;
    @ViewId(R.id.report_answer_count)
    public MagicIntView answerCountView;
    @ViewId(R.id.report_checkin_count)
    public MagicIntView checkinCountView;
    @ViewId(R.id.report_count_down)
    public MagicIntView countDownView;
    @ViewId(R.id.report_answer_count_no_count_down)
    public MagicIntView answerCountNoCountDownView;
    @ViewId(R.id.report_checkin_count_no_count_down)
    public MagicIntView checkinCountNoCountDownView;
    @ViewId(R.id.report_mkds_gate)
    private ImageView mkdsGateView;

    public HomeReportView(Context context) {
        super(context);
    }

    @Override
    protected void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        // Attaches the inflated layout to this view (third argument true), so the @ViewId lookups
        // in the next step find its children.
        inflater.inflate(R.layout.view_home_report, this, true);
        // Must follow the inflate: the injector fills each @ViewId field from views under this
        // one, and until it runs every such field is null.
        Injector.inject(this, this);
        // Starts the forecast with MagicIntView.NO_VALUE rather than a number.
        forcastView.setValue(MagicIntView.NO_VALUE);
    }

    public ImageView getMkdsGateView() {
        return mkdsGateView;
    }
}
