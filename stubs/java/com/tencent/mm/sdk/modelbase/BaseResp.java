// Stand-in for the older WeChat SDK (com.tencent.mm.sdk): WeChat's answer to a request of the app.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {

    public int type;
    public int errCode;
    public String errStr;

    public int getType() {
        return type;
    }
}
