package com.vallenix.android.uni.feature.interviewTraining.activity;

import android.view.View;

import com.vallenix.android.zhaojiao.R;
import com.umeng.analytics.MobclickAgent;

final class InterviewTrainingCampActivity$2 implements View.OnClickListener
{
    private InterviewTrainingCampActivity activity;

    InterviewTrainingCampActivity$2(InterviewTrainingCampActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        MobclickAgent.onEvent(activity, "fb_interview_guidance_live");
        // Uses the flag set in onCreate. Without a daily interview, only a reminder is shown.
        if (!activity.hasDailyInterview)
        {
            MobclickAgent.onEvent(activity, "fb_interview_guidance_live_alert_no");
            activity.showRemindDialog(R.string.interview_training_no_current_live_tip);
        }
        else
        {
            // The loading dialog stays up until the daily interview request ends; $7 dismisses it
            // in onFinish.
            activity.dialogs.show(InterviewTrainingCampActivity$LoadingDialog.class, null);
            int dailyId = activity.myInterview.getDailyInterview().getId();
            new InterviewTrainingCampActivity$7(activity, dailyId).call(activity);
        }
    }
}
