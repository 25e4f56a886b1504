package com.vallenix.android.uni.feature.interviewTraining.activity;

import android.content.Intent;
import android.view.View;

import com.vallenix.android.zhaojiao.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.ActivityNavigator;

/**
 * Click handler for the enroll bar.
 */
final class InterviewTrainingCampActivity$1
        implements View.OnClickListener
{
    private InterviewTrainingCampActivity activity;

    InterviewTrainingCampActivity$1(InterviewTrainingCampActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        MobclickAgent.onEvent(activity, "fb_interview_guidance_apply");
        // With no weekly interview, enrollment has ended, so a reminder is shown instead of the
        // enroll screen.
        if (!activity.hasWeeklyInterview)
        {
            MobclickAgent.onEvent(activity, "fb_interview_guidance_apply_alert_end");
            activity.showRemindDialog(R.string.interview_training_enroll_end_tip);
        }
        else
        {
            int weeklyId = activity.myInterview.getWeeklyInterview().getId();
            Intent intent = new Intent(activity, WeeklyIntenviewEnrollActivity.class);
            intent.putExtra("interview.weekly.id", weeklyId);
            ActivityNavigator.startActivity(activity, intent, true);
        }
    }
}
