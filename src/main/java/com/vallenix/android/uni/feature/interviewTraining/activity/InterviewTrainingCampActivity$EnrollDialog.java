package com.vallenix.android.uni.feature.interviewTraining.activity;

import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.zhaojiao.R;

/**
 * Progress dialog shown while an attend request from submitAttend runs.
 */
public class InterviewTrainingCampActivity$EnrollDialog
        extends FbProgressDialogFragment
{
    @Override
    protected final String getMessage() {
        return getString(R.string.mkds_dialog_enroll);
    }
}
