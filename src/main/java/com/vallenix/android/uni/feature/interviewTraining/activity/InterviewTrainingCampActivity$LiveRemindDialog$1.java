package com.vallenix.android.uni.feature.interviewTraining.activity;

import android.content.Intent;
import android.view.View;

import unnamed.LocalBroadcastHelper;

/**
 * Action button handler. It sends a broadcast, and the activity dispatches on its own
 * pendingLiveType.
 */
final class InterviewTrainingCampActivity$LiveRemindDialog$1 implements View.OnClickListener
{
    private InterviewTrainingCampActivity$LiveRemindDialog dialog;

    InterviewTrainingCampActivity$LiveRemindDialog$1(InterviewTrainingCampActivity$LiveRemindDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent();
        intent.setAction("interview.live.dialog.action");
        // Local broadcast, received by the activity's onBroadcast through getBroadcastFilter.
        LocalBroadcastHelper.getInstance(dialog.getActivity()).sendBroadcast(intent);
    }
}
