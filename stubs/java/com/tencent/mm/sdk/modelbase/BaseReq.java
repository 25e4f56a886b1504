// Stand-in for the older WeChat SDK (com.tencent.mm.sdk): a request that WeChat sends to the app.
package com.tencent.mm.sdk.modelbase;

public class BaseReq {

    public int type;

    public int getType() {
        return type;
    }
}
