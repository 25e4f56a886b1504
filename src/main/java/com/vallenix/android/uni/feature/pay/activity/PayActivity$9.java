/*
 * Receives the local "pay.weixin" broadcast and acts only when its prepay id matches the one the
 * activity stored through setPrepayId, so results for other orders are ignored. A zero error code
 * logs success and sends message 17, which runs genOrder to confirm the order with the server.
 * Cancels and other codes only log events.
 */
package com.vallenix.android.uni.feature.pay.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.umeng.analytics.MobclickAgent;

final class PayActivity$9 extends BroadcastReceiver {
    private PayActivity activity;

     PayActivity$9(final PayActivity access) {
        activity = access;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("pay.weixin".equals(intent.getAction())) {
            // A missing errcode extra yields -999998, which matches neither case and is logged as
            // a failure.
            int errCode = intent.getIntExtra("key.pay.weixin.errcode", -999998);
            intent.getStringExtra("key.pay.weixin.errmsg");
            String prepayId = intent.getStringExtra("key.pay.weixin.prepayId");
            // While the stored prepay id is null, every broadcast is dropped.
            if (activity.prepayId != null && activity.prepayId.equals(prepayId)) {
                // -2: 用户取消, 0: 支付成功
                if (-2 == errCode) {
                    if (PayActivity.isFromBanner(activity)) {
                        MobclickAgent.onEvent(activity, "fb_banner_wechat_cancel");
                    } else {
                        MobclickAgent.onEvent(activity, "fb_pay_wechat_cancel");
                    }
                } else if (0 == errCode) {
                    if (PayActivity.isFromBanner(activity)) {
                        MobclickAgent.onEvent(activity, "fb_banner_wechat_success");
                    } else {
                        MobclickAgent.onEvent(activity, "fb_pay_wechat_success");
                    }
                    activity.handler.sendEmptyMessage(17);
                } else {
                    if (PayActivity.isFromBanner(activity)) {
                        MobclickAgent.onEvent(activity, "fb_banner_wechat_fail");
                    } else {
                        // Non-banner failures go through reportPayError, so the error code is sent
                        // along with the order id.
                        PayActivity.reportPayError(activity, "fb_pay_wechat_fail", String.valueOf(errCode));
                    }
                }
            }
        }
    }
}
