package com.vallenix.android.uni.feature.pay.activity;

import android.view.View;

import unnamed.ActivityNavigator;
import unnamed.AnalyticsHelper;

final class PayActivity$3 implements View.OnClickListener {
    private PayActivity activity;

     PayActivity$3(final PayActivity access) {
        activity = access;
    }

    @Override
    public final void onClick(View v) {
        AnalyticsHelper.getInstance();
        AnalyticsHelper.logEvent(activity.getBaseContext(), "fb_lecture_pay_address_new");
        // Request code 11 sends the new address back through the address case of onActivityResult.
        ActivityNavigator.toCreateAddress(activity, 11);
    }
}
