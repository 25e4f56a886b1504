package com.vallenix.android.uni.feature.interviewTraining.activity;

import com.vallenix.android.uni.feature.interviewTraining.data.DailyInterview;
import com.vallenix.android.zhaojiao.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.ApiException;
import unnamed.DailyInterviewApi;
import unnamed.ToastUtil;

/**
 * Fetches the current daily interview and decides which dialog to show.
 */
final class InterviewTrainingCampActivity$7 extends DailyInterviewApi
{
    private InterviewTrainingCampActivity activity;

    InterviewTrainingCampActivity$7(InterviewTrainingCampActivity activity, int interviewId)
    {
        super(interviewId);
        this.activity = activity;
    }

    @Override
    protected final void onSuccess(Object rsp)
    {
        DailyInterview dailyInterview = (DailyInterview) rsp;
        super.onSuccess(dailyInterview);
        activity.dailyInterview = dailyInterview;
        // A success with no body is treated as a server error.
        if (activity.dailyInterview == null)
        {
            ToastUtil.show(activity.getString(R.string.tip_load_failed_server_error));
        }
        else
        {
            long nowTime = System.currentTimeMillis();
            // The entry window runs from startTime minus earlyEntryMillis through endTime, both
            // ends inclusive. For a 10:00 to 11:00 session, any time from 9:30 to 11:00 qualifies.
            if (nowTime >= activity.dailyInterview.getStartTime() - InterviewTrainingCampActivity.earlyEntryMillis && nowTime <= activity.dailyInterview.getEndTime())
            {
                // Already attended: type 1 enters directly. An observer (type 2) enters only while
                // observer places remain; otherwise the full dialog shows. Any other attend type
                // shows nothing.
                if (activity.dailyInterview.isHasAttend())
                {
                    if (activity.dailyInterview.getAttendType() == 1)
                    {
                        activity.showLiveRemindDialog(0, false);
                    }
                    else if (activity.dailyInterview.getAttendType() == 2)
                    {
                        if (activity.dailyInterview.getLeftObserverNum() > 0)
                        {
                            activity.showLiveRemindDialog(0, false);
                        }
                        else
                        {
                            activity.showLiveRemindDialog(1, false);
                        }
                    }
                }
                else
                {
                    // Not yet attended: offer participant places first, then observer places, and
                    // report full when neither is left.
                    if (activity.dailyInterview.getLeftAttendantNum() > 0)
                    {
                        activity.showLiveRemindDialog(2, true);
                    }
                    else if (activity.dailyInterview.getLeftObserverNum() > 0)
                    {
                        activity.showLiveRemindDialog(3, true);
                    }
                    else
                    {
                        activity.showLiveRemindDialog(1, false);
                    }
                }
            }
            else if (nowTime < activity.dailyInterview.getStartTime() - InterviewTrainingCampActivity.earlyEntryMillis)
            {
                MobclickAgent.onEvent(activity, "fb_interview_guidance_live_alert_notstarted");
                activity.showRemindDialog(R.string.interview_training_live_not_start);
            }
            else
            {
                MobclickAgent.onEvent(activity, "fb_interview_guidance_live_alert_no");
                activity.showRemindDialog(R.string.interview_training_no_current_live_tip);
            }
        }
    }

    @Override
    protected final void onFailure(ApiException e)
    {
        super.onFailure(e);
        ToastUtil.show(activity.getString(R.string.load_data_fail));
    }

    @Override
    protected final void onFinish()
    {
        super.onFinish();
        // Closes the loading dialog shown by the live bar click.
        activity.dialogs.dismiss(InterviewTrainingCampActivity$LoadingDialog.class);
    }
}
