package com.vallenix.android.uni.activity.register;

import android.os.Handler;

import com.vallenix.android.zhaojiao.R;

import unnamed.CodeRequestTask;
import unnamed.EventLogger;
import unnamed.ApiException;
import unnamed.ToastUtil;

final class MobileVerifyActivity$3 extends CodeRequestTask {
    final MobileVerifyActivity activity;

    MobileVerifyActivity$3(MobileVerifyActivity activity, String s,
            int id) {
        super(s, id);
        this.activity = activity;
    }

    @Override
    protected final void onSuccess(Object result) {
        super.onSuccess((String)result);
        activity.quickCode = (String)result;
        if (activity.quickCode != null) {
            MobileVerifyActivity.quickVerifying = true;
            activity.dialogHelper.showDialog(MobileVerifyActivity$IdentifyDialog.class, null);
            Handler handler = new Handler();
            handler.postDelayed(new QuickCodeSubmitTask(this), 1000);
        } else {
            ToastUtil.showText("快速验证失败，请重试");
        }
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
    protected final void onFailed(ApiException e) {
        super.onFailed(e);
        EventLogger.getInstance().logFailure("填写验证码页");
    }

    static final class QuickCodeSubmitTask implements Runnable {
        private MobileVerifyActivity$3 outer;
        QuickCodeSubmitTask(MobileVerifyActivity$3 outer) {
            this.outer = outer;
        }
        @Override
        public final void run() {
            outer.activity.verifyCode(outer.activity.phone, outer.activity.quickCode);
            outer.activity.vericodeInput.getInputView().setText(outer.activity.quickCode);
        }
    }
}
