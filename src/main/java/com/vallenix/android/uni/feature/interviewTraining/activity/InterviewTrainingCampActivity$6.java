package com.vallenix.android.uni.feature.interviewTraining.activity;

import com.vallenix.android.uni.feature.interviewTraining.data.MyInterview;

import unnamed.MyInterviewApi;

final class InterviewTrainingCampActivity$6 extends MyInterviewApi
{
    private InterviewTrainingCampActivity activity;

    InterviewTrainingCampActivity$6(InterviewTrainingCampActivity activity)
    {
        this.activity = activity;
    }

    @Override
    protected final void onSuccess(Object rsp)
    {
        MyInterview myInterview = (MyInterview) rsp;
        super.onSuccess(myInterview);
        // The new data must be stored before refreshViews runs, because refreshViews reads
        // activity.myInterview.
        activity.myInterview = myInterview;
        activity.refreshViews();
    }

    @Override
    protected final void onFinish()
    {
        super.onFinish();
        // Closes the refresh header once the request ends.
        activity.pullRefreshContainer.refreshComplete();
    }
}
