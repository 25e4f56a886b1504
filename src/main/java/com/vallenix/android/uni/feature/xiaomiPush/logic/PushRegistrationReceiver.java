/*
 * Broadcast receiver that unregisters Xiaomi push when it gets the "user.logout" action and asks
 * AppUtils to register for push on any other action it receives.
 */
package com.vallenix.android.uni.feature.xiaomiPush.logic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.MiPushClient;

import unnamed.AppUtils;
import unnamed.PushLogicOwner;

public final class PushRegistrationReceiver extends BroadcastReceiver {
    public PushRegistrationReceiver(PushLogicOwner pushLogicOwner) {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("user.logout")) {
            MiPushClient.unregisterPush(context);
        } else {
            // Any action other than logout leads to registration, including actions not named
            // here.
            AppUtils.registerPush(context);
        }
    }
}
