package com.vallenix.android.uni.feature.interviewTraining.activity;

import android.view.View;
import android.view.ViewGroup;

/**
 * Dismisses the first-run guide by removing it from the root view it was inflated into.
 */
final class InterviewTrainingCampActivity$5 implements View.OnClickListener
{
    private InterviewTrainingCampActivity activity;
    private View addedGuideView;

    InterviewTrainingCampActivity$5(InterviewTrainingCampActivity activity, View view)
    {
        this.activity = activity;
        this.addedGuideView = view;
    }

    @Override
    public final void onClick(View v)
    {
        ((ViewGroup) activity.enrollBar.getRootView()).removeView(addedGuideView);
    }
}
