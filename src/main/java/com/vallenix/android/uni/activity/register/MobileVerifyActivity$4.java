package com.vallenix.android.uni.activity.register;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import unnamed.AppUtils;
import unnamed.EventLogger;
import unnamed.ToastUtil;

final class MobileVerifyActivity$4 implements View.OnClickListener {
    private MobileVerifyActivity activity;

    MobileVerifyActivity$4(MobileVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        EventLogger.getInstance().logEvent("填写验证码页", "填写验证码页完成");
        AppUtils.hideSoftInput(activity, activity.vericodeInput);
        String inputText = activity.vericodeInput.getInputText();
        Context context = activity;
        // validate the entered code before sending it
        String error;
        if (TextUtils.isEmpty(inputText)) {
            error = context.getString(AppUtils.emptyVerifyCodeTip);
        } else {
            error = AppUtils.checkLength(context, inputText, 6, AppUtils.invalidVerifyCodeTip);
            if (TextUtils.isEmpty(error)) {
                error = null;
            }
        }
        boolean valid;
        if (!TextUtils.isEmpty(error)) {
            ToastUtil.showText(error);
            valid = false;
        } else {
            valid = true;
        }
        if (valid) {
            activity.verifyCode(
                    activity.phone,
                    inputText);
        }
    }
}
