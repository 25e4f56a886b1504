// Stand-in for the older WeChat SDK (com.tencent.mm.sdk): WeChat is not installed here, so an app
// is never registered with it.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public final class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }
        };
    }
}
