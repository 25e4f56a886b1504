// Stand-in for the older WeChat SDK (com.tencent.mm.sdk): WeChat's answer to a payment (type 5).
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {

    public static final int TYPE = 5;

    public String prepayId;

    public PayResp() {
        type = TYPE;
    }
}
