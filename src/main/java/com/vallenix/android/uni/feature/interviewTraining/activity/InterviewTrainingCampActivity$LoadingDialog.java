package com.vallenix.android.uni.feature.interviewTraining.activity;

import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;
import com.vallenix.android.zhaojiao.R;

/**
 * Progress dialog shown while DailyInterviewLoader fetches the daily interview.
 */
public class InterviewTrainingCampActivity$LoadingDialog
        extends ProgressDialogFragment
{
    @Override
    protected final String getMessage() {
        return getString(R.string.loading);
    }
}
