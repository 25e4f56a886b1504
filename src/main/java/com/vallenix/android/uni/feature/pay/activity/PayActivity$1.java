package com.vallenix.android.uni.feature.pay.activity;

import android.os.CountDownTimer;
import android.view.View;

import java.util.Random;

import unnamed.ServerConfigManager;

/**
 * Pay button handler.
 */
final class PayActivity$1 implements View.OnClickListener {
    private PayActivity activity;

     PayActivity$1(final PayActivity access) {
        activity = access;
    }

    @Override
    public final void onClick(View v) {
        // A lecture that needs an address cannot be paid for until one is chosen. The dialog only
        // informs the user.
        if (activity.lecture.isHasAddress() && activity.address == null) {
            activity.dialogDelegate.showDialog(PayActivity$DismissAddressDialog.class, null);
        } else {
            // The order progress dialog appears before any delay, so the wait is visible.
            activity.handler.sendEmptyMessage(1);
            // Type 4 lectures wait a random time when the server sets a hot-sale delay.
            if (activity.lecture.getType() == 4 && ServerConfigManager.getInstance().getHotSaleDelay() > 0) {
                int delay;
                // 不是第一次支付,则更大范围延迟支付
                if (activity.retryCount > 1) {
                    ServerConfigManager configManager = ServerConfigManager.getInstance();
                    delay = configManager.serverConfig == null ? 0
                            : configManager.serverConfig.getParams().getHotSaleFailDelay();
                } else {
                    delay = ServerConfigManager.getInstance().getHotSaleDelay();
                }
                Random random = new Random();
                // The wait is from 1 to delay seconds. For example, a delay of 5 gives 1 to 5
                // seconds.
                long delayTime = delay > 0 ? random.nextInt(delay) + 1 : 0;
                // Ticks are ignored, and only onFinish starts the payment.
                new CountDownTimer(delayTime * 1000, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        activity.startPay();
                    }
                }.start();
            } else {
                activity.startPay();
            }
        }
    }
}
