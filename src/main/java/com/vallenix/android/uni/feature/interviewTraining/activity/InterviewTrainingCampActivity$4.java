package com.vallenix.android.uni.feature.interviewTraining.activity;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.PullRefreshUtils;
import unnamed.RefreshHandler;

final class InterviewTrainingCampActivity$4 implements RefreshHandler
{
    private InterviewTrainingCampActivity activity;

    InterviewTrainingCampActivity$4(InterviewTrainingCampActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean canRefresh(PtrFrameLayout frame, View content, View header)
    {
        // Pull-to-refresh starts only when the content view passes canPullDown.
        return PullRefreshUtils.canPullDown(content);
    }

    @Override
    public final void onRefresh()
    {
        // Reloads MyInterview and re-renders the screen.
        activity.loadInterview();
    }
}
