package com.vallenix.android.uni.activity.profile;

import android.os.Bundle;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.uni.fragment.dialog.DefaultAlertDialogFragment;
import com.umeng.analytics.MobclickAgent;

import unnamed.StringUtil;

/**
 * Asks the user to confirm the new number before a verify code is sent. Each button, and a cancel,
 * logs an analytics event.
 */
public class NewPhoneNumberActivity$ConfirmDialog extends DefaultAlertDialogFragment {
    private String phoneNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must carry "new.phone.number", the key used by NewPhoneNumberActivity.
        this.phoneNumber = getArguments().getString("new.phone.number");
    }

    @Override
    protected final String getTitle() {
        return "确认手机号码";
    }

    @Override
    protected final String getMessage() {
        return "我们将发送验证码短信到这个号码\n" + StringUtil.formatPhoneNumber(this.phoneNumber);
    }

    @Override
    protected final void onPositiveClick() {
        super.onPositiveClick();
        MobclickAgent.onEvent((FbActivity) getActivity(), "fb_my_confirm_phone_confirm");
    }

    @Override
    protected final void onNegativeClick() {
        super.onNegativeClick();
        MobclickAgent.onEvent((FbActivity) getActivity(), "fb_my_confirm_phone_cancel");
    }

    @Override
    protected final void onCancelled() {
        super.onCancelled();
        // A cancel logs the same event as the negative button.
        MobclickAgent.onEvent((FbActivity) getActivity(), "fb_my_confirm_phone_cancel");
    }
}
