package com.vallenix.android.zjhome.zjcollect;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.zjhome.R;

import unnamed.d50;

/**
 * Fills the target's fields from views in source by id. TextView fields pass TextView.class. The
 * quoted name identifies the field.
 */
public class CollectActivity_ViewBinding implements Unbinder {
    public CollectActivity target;

    @UiThread
    public CollectActivity_ViewBinding(CollectActivity target, View source) {
        this.target = target;
        target.viewTitleRight = d50.d(source, R.id.viewTitleRight, "field 'viewTitleRight'",
                TextView.class);
        target.viewExerciseTab = d50.d(source, R.id.viewExerciseTab, "field 'viewExerciseTab'",
                TextView.class);
        target.viewExerciseBottomer = d50.c(source, R.id.viewExerciseBottomer, "field 'viewExerciseBottomer'");
        target.viewCardTab = d50.d(source, R.id.viewCardTab, "field 'viewCardTab'", TextView.class);
        target.viewCardBottomer = d50.c(source, R.id.viewCardBottomer, "field 'viewCardBottomer'");
        target.view_back_left = d50.c(source, R.id.view_back_left, "field 'view_back_left'");
    }

    @Override
    public void unbind() {
    }
}
