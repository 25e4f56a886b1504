package com.vallenix.android.uni.activity.register;

final class MobileVerifyActivity$3$1 implements Runnable {
    private MobileVerifyActivity$3 outer;
    MobileVerifyActivity$3$1(MobileVerifyActivity$3 outer) {
        this.outer = outer;
    }
    @Override
    public final void run() {
        outer.activity.verifyCode(outer.activity.phone, outer.activity.quickCode);
        outer.activity.vericodeInput.getInputView().setText(outer.activity.quickCode);
    }
}
