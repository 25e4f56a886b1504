package com.vallenix.android.uni.feature.interviewTraining.activity;

import com.vallenix.android.uni.feature.interviewTraining.api.InterviewTrainingAttendApi;
import com.vallenix.android.zhaojiao.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.ActivityNavigator;
import unnamed.ApiException;
import unnamed.ToastUtil;

/**
 * Submits an enroll or observe request. isEnroll is true only for attendType 1.
 */
final class InterviewTrainingCampActivity$8 extends InterviewTrainingAttendApi
{
    private InterviewTrainingCampActivity activity;
    private boolean isEnroll;

    InterviewTrainingCampActivity$8(InterviewTrainingCampActivity activity, int interviewId, int type, boolean isEnroll)
    {
        super(interviewId, type);
        this.activity = activity;
        this.isEnroll = isEnroll;
    }

    @Override
    protected final void onSuccess(Object rsp)
    {
        InterviewTrainingAttendApi.Result result = (InterviewTrainingAttendApi.Result) rsp;
        super.onSuccess(result);
        // The server's updated daily interview decides the outcome. Once attended, the user goes
        // straight into the live room, as an observer when not enrolling.
        if (result.getDailyInterview().isHasAttend())
        {
            if (isEnroll)
            {
                MobclickAgent.onEvent(getActivity(), "fb_interview_guidance_live_apply_success");
            }
            else
            {
                MobclickAgent.onEvent(getActivity(), "fb_interview_guidance_live_watch_success");
            }
            ActivityNavigator.toLiveRoom(getActivity(), activity.dailyInterview.getId(), !isEnroll);
        }
        else
        {
            // Enrolling failed because participant places ran out, so the dialog switches to the
            // observe offer.
            if (isEnroll && result.getDailyInterview().getLeftAttendantNum() == 0)
            {
                activity.hideLiveRemindDialog();
                ToastUtil.show("名额已满，您可进行旁观");
                activity.showLiveRemindDialog(3, true);
            }
            else if (!isEnroll && result.getDailyInterview().getLeftObserverNum() == 0)
            {
                MobclickAgent.onEvent(getActivity(), "fb_interview_guidance_live_apply_full");
                activity.hideLiveRemindDialog();
                activity.showLiveRemindDialog(1, false);
            }
            else
            {
                if (isEnroll)
                {
                    MobclickAgent.onEvent(getActivity(), "fb_interview_guidance_live_apply_fail");
                }
                else
                {
                    MobclickAgent.onEvent(getActivity(), "fb_interview_guidance_live_watch_fail");
                }
                ToastUtil.show(activity.getString(R.string.load_data_fail));
            }
        }
    }

    @Override
    protected final void onFailure(ApiException e)
    {
        super.onFailure(e);
        if (isEnroll)
        {
            MobclickAgent.onEvent(getActivity(), "fb_interview_guidance_live_apply_fail");
        }
        else
        {
            MobclickAgent.onEvent(getActivity(), "fb_interview_guidance_live_watch_fail");
        }
        ToastUtil.show(activity.getString(R.string.load_data_fail));
    }

    @Override
    protected final void onFinish()
    {
        super.onFinish();
        // Dismisses the EnrollDialog shown by submitAttend.
        activity.dialogs.dismiss(InterviewTrainingCampActivity$EnrollDialog.class);
    }
}
