// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk): registration with the push service,
// which is not here, so nothing is registered.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void unregisterPush(Context context) {
    }
}
