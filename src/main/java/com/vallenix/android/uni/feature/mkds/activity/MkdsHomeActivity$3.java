package com.vallenix.android.uni.feature.mkds.activity;

import android.view.View;

import unnamed.ActivityNavigator;

/**
 * Handler for the enroll-success button. It opens the same enrollment screen as
 * MkdsHomeActivity.EnrollClickListener.
 */
final class MkdsHomeActivity$3 implements android.view.View.OnClickListener {

    private MkdsHomeActivity activity;

    MkdsHomeActivity$3(MkdsHomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.toMkdsEnroll(activity);
    }

}
