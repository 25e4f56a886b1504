/*
 * Assigns each view field of CollectActivity from the views found by id under source. Butter
 * Knife's Utils throws if a required id is absent or a view has the wrong type, so the layout must
 * contain all six views.
 */
package com.vallenix.android.zjhome.zjcollect;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.zjhome.R;

public class CollectActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and otherwise left as it is.
     */
    public CollectActivity target;

    @UiThread
    public CollectActivity_ViewBinding(CollectActivity target, View source) {
        this.target = target;
        target.viewTitleRight = Utils.findRequiredViewAsType(source, R.id.viewTitleRight, "field 'viewTitleRight'",
                TextView.class);
        target.viewExerciseTab = Utils.findRequiredViewAsType(source, R.id.viewExerciseTab, "field 'viewExerciseTab'",
                TextView.class);
        target.viewExerciseBottomer = Utils.findRequiredView(source, R.id.viewExerciseBottomer, "field 'viewExerciseBottomer'");
        target.viewCardTab = Utils.findRequiredViewAsType(source, R.id.viewCardTab, "field 'viewCardTab'", TextView.class);
        target.viewCardBottomer = Utils.findRequiredView(source, R.id.viewCardBottomer, "field 'viewCardBottomer'");
        target.view_back_left = Utils.findRequiredView(source, R.id.view_back_left, "field 'view_back_left'");
    }

    /**
     * Has an empty body, so the target and its view fields stay as assigned.
     */
    @Override
    public void unbind() {
    }
}
