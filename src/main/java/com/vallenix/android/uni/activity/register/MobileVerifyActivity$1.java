package com.vallenix.android.uni.activity.register;

import android.text.Editable;
import android.text.TextWatcher;

final class MobileVerifyActivity$1 implements TextWatcher {
    private MobileVerifyActivity activity;

    MobileVerifyActivity$1(MobileVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
        activity.lastInput = s;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {
        // do nothing
    }

    @Override
    public final void afterTextChanged(Editable s) {
        MobileVerifyActivity.refreshButtonsOf(activity,
                activity.ticker.remaining,
                MobileVerifyActivity.getLastInput(activity).length());
    }
}
