package com.vallenix.android.uni.activity.register;

import com.vallenix.android.zhaojiao.R;

import unnamed.AnalyticsHelper;
import unnamed.ApiException;
import unnamed.CodeRequestTask;
import unnamed.HttpApiException;
import unnamed.ToastUtil;

final class MobileVerifyActivity$2 extends CodeRequestTask {
    private MobileVerifyActivity activity;

    MobileVerifyActivity$2(MobileVerifyActivity activity, String s, int id) {
        super(s, id);
        this.activity = activity;
    }

    @Override
    protected final void onSuccess(Object result) {
        super.onSuccess((String)result);
        ToastUtil.show(R.string.tip_mobile_verify_code_sent);

        AnalyticsHelper.getInstance();
        AnalyticsHelper.logEvent(activity.getBaseContext(), "fb_retrieve_phone_verify_resend_succ");
    }

    @Override
    protected final void onTooFrequently() {
        ToastUtil.show(R.string.tip_mobile_verify_code_too_frequently);
    }

    @Override
    protected final void onMobileConflict() {
        ToastUtil.show(R.string.tip_mobile_conflict);
    }

    @Override
    protected final void onAccountNotExist() {
        ToastUtil.show(R.string.tip_account_not_exist);
    }

    @Override
    protected final boolean onHttpFailed(HttpApiException e) {
        boolean res = super.onHttpFailed(e);
        if (res) {
            AnalyticsHelper.getInstance().logFailure(activity.getBaseContext(),
                "fb_retrieve_phone_verify_resend_fail",
                e);
        }
        return res;
    }

    @Override
    protected final void onFailed(ApiException e) {
        AnalyticsHelper.getInstance().logFailure(activity.getBaseContext(), "fb_retrieve_phone_verify_resend_fail", e);
        super.onFailed(e);
    }

    @Override
    protected final void onFinish() {
        super.onFinish();
        MobileVerifyActivity.startCountdownOf(activity, 60);
    }
}
