/*
 * Binds the report activity's views from a root view. viewAnswer, viewComboCount and viewFbCount
 * are looked up as required and with their types checked; viewBack, viewAnalysis and
 * viewRecordContainer are looked up as optional.
 */
package com.vallenix.android.zjcombo.ui.report;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.zjcombo.R;

import unnamed.ViewUtils;

public class ZJComboReportActivity_ViewBinding implements Unbinder {

    public ZJComboReportActivity target;

    @UiThread
    public ZJComboReportActivity_ViewBinding(ZJComboReportActivity target, View source) {
        this.target = target;

        // An optional lookup can leave its field null when the layout lacks the id. initViews and
        // initListeners call methods on these fields, so their layout needs those ids.
        target.viewBack = ViewUtils.findOptionalView(source, R.id.viewBack, "field 'viewBack'");
        target.viewAnswer = ViewUtils.findRequiredViewAsType(source, R.id.viewAnswer, "field 'viewAnswer'", RecyclerView.class);
        target.viewComboCount = ViewUtils.findRequiredViewAsType(source, R.id.viewComboCount, "field 'viewComboCount'", TextView.class);
        target.viewFbCount = ViewUtils.findRequiredViewAsType(source, R.id.viewFbCount, "field 'viewFbCount'", TextView.class);
        target.viewAnalysis = ViewUtils.findOptionalView(source, R.id.viewAnalysis, "field 'viewAnalysis'");
        target.viewRecordContainer = ViewUtils.findOptionalView(source, R.id.viewRecordContainer, "field 'viewRecordContainer'");
    }

    /**
     * Releases nothing: the target keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
