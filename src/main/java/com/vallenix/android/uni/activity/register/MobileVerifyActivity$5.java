package com.vallenix.android.uni.activity.register;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import unnamed.AppUtils;
import unnamed.CodeRequestTask;
import unnamed.EventLogger;
import unnamed.HashUtil;
import unnamed.PasswordEncryptor;

final class MobileVerifyActivity$5 implements View.OnClickListener {
    private MobileVerifyActivity activity;

    MobileVerifyActivity$5(MobileVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MobclickAgent.onEvent(activity, "fb_registered_verify_quick_access");
        EventLogger.getInstance().logEvent("填写验证码页", "快速验证");
        try {
            String signature = "exampleco" + activity.phone;
            String code = String.valueOf(HashUtil.hash(signature));
            code = code.substring(code.length() - 6);
            String toSign =
                    activity.phone
                            + ":"
                            + Long.toString(System.currentTimeMillis())
                            + ":" + code;
            String signedVerification = PasswordEncryptor.encrypt(toSign);
            CodeRequestTask task =
                    new MobileVerifyActivity$3(activity, signedVerification,
                    activity.getVerifyType());
            task.execute(activity);
        } catch (Exception e) {
            AppUtils.handleException(activity, e);
        }
    }
}
