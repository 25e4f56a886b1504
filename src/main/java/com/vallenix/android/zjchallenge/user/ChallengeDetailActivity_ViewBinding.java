/*
 * Connects the views of a challenge detail layout to the matching fields of a
 * ChallengeDetailActivity, and later detaches them. The constructor looks up each id inside the
 * given source view and writes the result straight into the activity's fields. Some fields get a
 * plain View and others a concrete widget type. It keeps the activity in target so unbind can null
 * each of those same 27 fields and drop its own reference. Construction must come after a view
 * containing all these ids exists, and unbind may be called only once per binding.
 */
package com.vallenix.android.zjchallenge.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.zjchallenge.R;
import com.vallenix.android.zjchallenge.widget.ChallengeSuccessView;
import com.vallenix.android.zjchallenge.widget.CheckSuccessView;
import com.vallenix.android.zjchallenge.widget.CircleWidget;
import com.vallenix.android.zjchallenge.widget.DateView;
import com.vallenix.android.zjchallenge.widget.ProgressView;
import com.google.android.material.appbar.AppBarLayout;

import unnamed.ViewUtils;

public class ChallengeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind and is null afterwards, which is how unbind detects a
     * second call.
     */
    public ChallengeDetailActivity target;

    /**
     * Annotated to run on the main thread; source must be the root view that contains every id
     * looked up below, and target is the activity whose fields are filled.
     */
    @UiThread
    public ChallengeDetailActivity_ViewBinding(ChallengeDetailActivity target, View source) {
        this.target = target;

        // Lookups without a class argument are stored as plain View; those given a class, like the
        // next one, come back as that widget type, so a field's declared type and its class
        // argument must be changed together.
        target.viewRank = ViewUtils.findRequiredView(source, R.id.viewRank, "field 'viewRank'");
        target.viewContent = ViewUtils.findRequiredViewAsType(source, R.id.viewContent, "field 'viewContent'", RecyclerView.class);
        target.viewAppbar = ViewUtils.findRequiredViewAsType(source, R.id.viewAppbar, "field 'viewAppbar'", AppBarLayout.class);
        target.viewBack = ViewUtils.findRequiredViewAsType(source, R.id.viewBack, "field 'viewBack'", ImageView.class);
        target.viewTitle = ViewUtils.findRequiredViewAsType(source, R.id.viewTitle, "field 'viewTitle'", TextView.class);
        // Eight DateView slots are bound one per id, so adding or removing a slot means changing
        // the layout, this constructor and unbind together.
        target.viewDate1 = ViewUtils.findRequiredViewAsType(source, R.id.viewDate1, "field 'viewDate1'", DateView.class);
        target.viewDate2 = ViewUtils.findRequiredViewAsType(source, R.id.viewDate2, "field 'viewDate2'", DateView.class);
        target.viewDate3 = ViewUtils.findRequiredViewAsType(source, R.id.viewDate3, "field 'viewDate3'", DateView.class);
        target.viewDate4 = ViewUtils.findRequiredViewAsType(source, R.id.viewDate4, "field 'viewDate4'", DateView.class);
        target.viewDate5 = ViewUtils.findRequiredViewAsType(source, R.id.viewDate5, "field 'viewDate5'", DateView.class);
        target.viewDate6 = ViewUtils.findRequiredViewAsType(source, R.id.viewDate6, "field 'viewDate6'", DateView.class);
        target.viewDate7 = ViewUtils.findRequiredViewAsType(source, R.id.viewDate7, "field 'viewDate7'", DateView.class);
        target.viewDate8 = ViewUtils.findRequiredViewAsType(source, R.id.viewDate8, "field 'viewDate8'", DateView.class);
        target.viewCurrStudyQues = ViewUtils.findRequiredViewAsType(source, R.id.viewCurrStudyQues, "field 'viewCurrStudyQues'", TextView.class);
        target.viewTopTotalQues = ViewUtils.findRequiredViewAsType(source, R.id.viewTopTotalQues, "field 'viewTopTotalQues'", TextView.class);
        target.viewSelectWhite = ViewUtils.findRequiredView(source, R.id.viewSelectWhite, "field 'viewSelectWhite'");
        target.viewLabel = ViewUtils.findRequiredViewAsType(source, R.id.viewLabel, "field 'viewLabel'", TextView.class);
        target.viewCheck = ViewUtils.findRequiredView(source, R.id.viewCheck, "field 'viewCheck'");
        target.viewTaskFailureContainer = ViewUtils.findRequiredView(source, R.id.viewTaskFailureContainer, "field 'viewTaskFailureContainer'");
        target.viewChallengeSuccessView = ViewUtils.findRequiredViewAsType(source, R.id.viewChallengeSuccessView, "field 'viewChallengeSuccessView'", ChallengeSuccessView.class);
        target.viewCheckSuccessView = ViewUtils.findRequiredViewAsType(source, R.id.viewCheckSuccessView, "field 'viewCheckSuccessView'", CheckSuccessView.class);
        target.viewFailureClose = ViewUtils.findRequiredView(source, R.id.viewFailureClose, "field 'viewFailureClose'");
        target.viewReCheck = ViewUtils.findRequiredView(source, R.id.viewReCheck, "field 'viewReCheck'");
        target.viewInnerCircle = ViewUtils.findRequiredViewAsType(source, R.id.viewInnerCircle, "field 'viewInnerCircle'", CircleWidget.class);
        target.viewOuterCircle = ViewUtils.findRequiredViewAsType(source, R.id.viewOuterCircle, "field 'viewOuterCircle'", CircleWidget.class);
        target.progressView = ViewUtils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", ProgressView.class);
        target.viewTopbarDst = ViewUtils.findRequiredView(source, R.id.viewTopbarDst, "field 'viewTopbarDst'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ChallengeDetailActivity target = this.target;
        // A second call finds target already null and throws, whereas the fragment binding in this
        // package returns quietly in the same case.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so this binding stops referring to the activity.
        this.target = null;

        // Every field set in the constructor is reset here; a field added there must be added here
        // too, or the activity keeps holding that view.
        target.viewRank = null;
        target.viewContent = null;
        target.viewAppbar = null;
        target.viewBack = null;
        target.viewTitle = null;
        target.viewDate1 = null;
        target.viewDate2 = null;
        target.viewDate3 = null;
        target.viewDate4 = null;
        target.viewDate5 = null;
        target.viewDate6 = null;
        target.viewDate7 = null;
        target.viewDate8 = null;
        target.viewCurrStudyQues = null;
        target.viewTopTotalQues = null;
        target.viewSelectWhite = null;
        target.viewLabel = null;
        target.viewCheck = null;
        target.viewTaskFailureContainer = null;
        target.viewChallengeSuccessView = null;
        target.viewCheckSuccessView = null;
        target.viewFailureClose = null;
        target.viewReCheck = null;
        target.viewInnerCircle = null;
        target.viewOuterCircle = null;
        target.progressView = null;
        target.viewTopbarDst = null;
    }
}
