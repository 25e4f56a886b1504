/*
 * Binds the exercise screen's view fields on a ZJComboExerciseActivity to views found by id under
 * a given root, and clears them again. The constructor looks up each field through ViewUtils,
 * passing the id, a field description and, where the field has a specific type, that class. unbind
 * drops the activity reference and nulls every bound field. A second unbind call throws instead of
 * running twice.
 */
package com.vallenix.android.zjcombo.ui.exercise;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.zjcombo.R;
import com.vallenix.android.zjcombo.ui.exercise.widget.CircleWidget;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ViewUtils;

public class ZJComboExerciseActivity_ViewBinding implements Unbinder {

    /**
     * Holds the activity until unbind. A null value is what marks the bindings as already cleared.
     */
    public ZJComboExerciseActivity target;

    @UiThread
    public ZJComboExerciseActivity_ViewBinding(ZJComboExerciseActivity target, View view) {
        this.target = target;

        // Every lookup here is a required one. Each field assigned in this constructor has a
        // matching null assignment in unbind, so a new binding needs a line in both places.
        target.viewQuesDes = ViewUtils.findRequiredViewAsType(view, R.id.viewQuesDes, "field 'viewQuesDes'", UbbView.class);
        target.viewQuesContainer = ViewUtils.findRequiredViewAsType(view, R.id.viewQuesContainer, "field 'viewQuesContainer'", LinearLayout.class);
        target.viewQuesIndex = ViewUtils.findRequiredViewAsType(view, R.id.viewQuesIndex, "field 'viewQuesIndex'", TextView.class);
        target.viewRightAni = ViewUtils.findRequiredViewAsType(view, R.id.viewRightAni, "field 'viewRightAni'", SVGAImageView.class);
        target.viewRightQuesAni = ViewUtils.findRequiredViewAsType(view, R.id.viewRightQuesAni, "field 'viewRightQuesAni'", SVGAImageView.class);
        // Bound without a class argument, so viewShader is looked up as a plain View. The same
        // holds for the award, feedback and back views.
        target.viewShader = ViewUtils.findRequiredView(view, R.id.viewShader, "field 'viewShader'");
        target.viewCircleProgress = ViewUtils.findRequiredViewAsType(view, R.id.viewCircleProgress, "field 'viewCircleProgress'", CircleWidget.class);
        target.viewTime = ViewUtils.findRequiredViewAsType(view, R.id.viewTime, "field 'viewTime'", TextView.class);
        target.viewAward1 = ViewUtils.findRequiredView(view, R.id.viewAward1, "field 'viewAward1'");
        target.viewAward2 = ViewUtils.findRequiredView(view, R.id.viewAward2, "field 'viewAward2'");
        target.viewAward3 = ViewUtils.findRequiredView(view, R.id.viewAward3, "field 'viewAward3'");
        target.viewStudyProgress = ViewUtils.findRequiredViewAsType(view, R.id.viewStudyProgress, "field 'viewStudyProgress'", ProgressBar.class);
        target.viewFb = ViewUtils.findRequiredView(view, R.id.viewFb, "field 'viewFb'");
        target.viewFbAni = ViewUtils.findRequiredViewAsType(view, R.id.viewFbAni, "field 'viewFbAni'", SVGAImageView.class);
        target.viewAwardScore = ViewUtils.findRequiredViewAsType(view, R.id.viewAwardScore, "field 'viewAwardScore'", TextView.class);
        target.viewBack = ViewUtils.findRequiredView(view, R.id.viewBack, "field 'viewBack'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // The reference is copied to a local and the field nulled before the views are cleared. A
        // repeated call therefore sees null and throws IllegalStateException.
        ZJComboExerciseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewQuesDes = null;
        target.viewQuesContainer = null;
        target.viewQuesIndex = null;
        target.viewRightAni = null;
        target.viewRightQuesAni = null;
        target.viewShader = null;
        target.viewCircleProgress = null;
        target.viewTime = null;
        target.viewAward1 = null;
        target.viewAward2 = null;
        target.viewAward3 = null;
        target.viewStudyProgress = null;
        target.viewFb = null;
        target.viewFbAni = null;
        target.viewAwardScore = null;
        target.viewBack = null;
    }
}
