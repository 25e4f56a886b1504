/*
 * Binds DailyStudyAlertActivity's four view fields from an inflated layout, and unbind clears them
 * again.
 */
package com.vallenix.android.uni.activity.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.vallenix.android.uni.R;
import com.vallenix.android.uni.ui.profile.SwitchProfileItem;

import unnamed.ViewFinder;

public class DailyStudyAlertActivity_ViewBinding implements Unbinder {
    private DailyStudyAlertActivity target;

    public DailyStudyAlertActivity_ViewBinding(DailyStudyAlertActivity target, View source) {
        this.target = target;

        // viewBack uses requireView with no type, matching its plain View field; the other three
        // are looked up with their field types.
        target.viewBack = ViewFinder.requireView(source, R.id.viewBack, "field 'viewBack'");
        target.alertItem = ViewFinder.requireViewAsType(source, R.id.cell_daily_alert, "field 'alertItem'", SwitchProfileItem.class);
        target.viewAlertTime = ViewFinder.requireViewAsType(source, R.id.viewAlertTime, "field 'viewAlertTime'", TextView.class);
        target.viewRoot = ViewFinder.requireViewAsType(source, R.id.viewRoot, "field 'viewRoot'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        DailyStudyAlertActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity must not use these fields after unbind.
        target.viewBack = null;
        target.alertItem = null;
        target.viewAlertTime = null;
        target.viewRoot = null;
    }
}
