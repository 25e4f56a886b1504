package com.vallenix.android.uni.feature.pay.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import unnamed.ActivityNavigator;

final class PayActivity$4 implements View.OnClickListener {
    private PayActivity activity;

     PayActivity$4(final PayActivity access) {
        activity = access;
    }

    @Override
    public final void onClick(View v) {
        MobclickAgent.onEvent(activity, "fb_lecture_class_address");
        // The detail area is visible only when an address is set. The edited result returns under
        // request code 11.
        ActivityNavigator.toEditAddress(activity, activity.address.getId(), 11);
    }
}
