/*
 * Lets other code mark one SubmitExerciseActivity as edited and read whether its confirmation
 * dialog was shown, by writing its changed flag and reading its confirmShown flag.
 */
package com.vallenix.android.uni.activity.scan;

import unnamed.ExerciseStateListener;

final class SubmitExerciseStateListener implements ExerciseStateListener {

    private SubmitExerciseActivity activity;

    SubmitExerciseStateListener(SubmitExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExerciseChanged() {
        activity.changed = true;
    }

    @Override
    public boolean isConfirmShown() {
        return activity.confirmShown;
    }

}
