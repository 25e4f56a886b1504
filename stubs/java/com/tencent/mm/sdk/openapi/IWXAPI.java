// Stand-in for the older WeChat SDK (com.tencent.mm.sdk): the link to the WeChat app.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {

    boolean registerApp(String appId);

    /**
     * Reads a request or an answer that WeChat put in the intent and hands it to the handler;
     * false when the intent holds neither.
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
