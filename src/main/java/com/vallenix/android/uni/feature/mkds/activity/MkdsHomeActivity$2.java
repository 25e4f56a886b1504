package com.vallenix.android.uni.feature.mkds.activity;

import android.view.View;

import unnamed.ActivityNavigator;

/**
 * Enroll button handler, set only before the start time for users who are not enrolled.
 */
final class MkdsHomeActivity$2 implements View.OnClickListener {
    private MkdsHomeActivity activity;

    MkdsHomeActivity$2(MkdsHomeActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        ActivityNavigator.toMkdsEnroll(activity);
    }

}
