package com.vallenix.android.uni.feature.interviewTraining.activity;

import android.view.View;

import com.vallenix.android.zhaojiao.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.AppUtils;

/**
 * Click handler for the replay bar.
 */
final class InterviewTrainingCampActivity$3 implements View.OnClickListener
{
    private InterviewTrainingCampActivity activity;

    InterviewTrainingCampActivity$3(InterviewTrainingCampActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        MobclickAgent.onEvent(activity, "fb_interview_guidance_replay");
        // Uses the flag set in onCreate. Without a replay list, only a reminder is shown instead
        // of opening the list.
        if (!activity.hasReplay)
        {
            MobclickAgent.onEvent(activity, "fb_interview_guidance_replay_alert_no");
            activity.showRemindDialog(R.string.interview_training_no_replay_tip);
        }
        else
        {
            AppUtils.startActivity(activity, ReplayLectureListActivity.class);
        }
    }
}
