package com.vallenix.android.uni.activity.register;

import android.view.View;

import unnamed.AnalyticsHelper;
import unnamed.AppUtils;
import unnamed.CodeRequestTask;
import unnamed.PasswordEncryptor;
import unnamed.VerifyType;

final class MobileVerifyActivity$6 implements View.OnClickListener {
    private MobileVerifyActivity activity;

    MobileVerifyActivity$6(MobileVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.getInstance();
        AnalyticsHelper.logEvent(activity.getBaseContext(), "fb_retrieve_phone_verify_resend");
        try {
            String sign =
                    activity.phone
                            + ":"
                            + Long.toString(System.currentTimeMillis());
            String signedVerification =
                    PasswordEncryptor.encrypt(sign);
            MobileVerifyActivity.refreshButtonsOf(activity,
                    60,
                    activity.lastInput.length());
            CodeRequestTask task =
                    new MobileVerifyActivity$2(activity, signedVerification,
                            activity.getVerifyType());
            task.execute(activity);
            if (activity.getVerifyType() == VerifyType.REGISTER) {
                activity.resendCount += 1;
            }
        } catch (Exception e) {
            AppUtils.handleException(activity, e);
        }
    }
}
