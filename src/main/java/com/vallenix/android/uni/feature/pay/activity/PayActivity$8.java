/*
 * Checks an order's payment status after a payment flow returns and turns the answer into a
 * handler message. True sends 10, which finishes with RESULT_OK; false logs a failure event and
 * sends 11.
 */
package com.vallenix.android.uni.feature.pay.activity;

import com.vallenix.android.zhaojiao.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.PayStatusApi;

final class PayActivity$8 extends PayStatusApi {
    private PayActivity activity;

     /**
      * genOrder passes the lecture id as a string in str, and it goes to the PayStatusApi
      * constructor.
      */
     PayActivity$8(final PayActivity access, final String str) {
        super(str);
        activity = access;
    }

    @Override
    protected final void onSuccess(Object result) {
        Boolean success = (Boolean) result;
        if (success) {
            // Only the unionpay channel logs a card success event here, tagged by whether the user
            // came from a banner.
            if (activity.payChannel == R.id.pay_channel_unionpay) {
                if (success) {
                    if (PayActivity.isFromBanner(activity)) {
                        MobclickAgent.onEvent(getContext(), "fb_banner_card_success");
                    } else {
                        MobclickAgent.onEvent(getContext(), "fb_pay_card_success");
                    }
                } else {
                    if (PayActivity.isFromBanner(activity)) {
                        MobclickAgent.onEvent(getContext(), "fb_banner_card_fail");
                    } else {
                        MobclickAgent.onEvent(getContext(), "fb_pay_card_fail");
                    }
                }
            }
            activity.handler.sendEmptyMessage(10);
        } else {
            PayActivity.reportPayFailure(activity, activity.getPayChannelName());
            activity.handler.sendEmptyMessage(11);
        }
    }
}
