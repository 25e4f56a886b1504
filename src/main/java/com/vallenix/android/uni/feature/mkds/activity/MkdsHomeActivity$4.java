package com.vallenix.android.uni.feature.mkds.activity;

import android.view.View;

import unnamed.ActivityNavigator;
import unnamed.AnalyticsHelper;

/**
 * Enter-exam handler. It logs the entry, then opens the exam for the activity's mkdsInfo as it is
 * at click time.
 */
final class MkdsHomeActivity$4 implements android.view.View.OnClickListener {

    private MkdsHomeActivity activity;

    MkdsHomeActivity$4(MkdsHomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AnalyticsHelper.getInstance().logEvent("mkds_examroom", "enter", "more_function_page");
        ActivityNavigator.toMkdsExam(activity, activity.mkdsInfo);
    }

}
