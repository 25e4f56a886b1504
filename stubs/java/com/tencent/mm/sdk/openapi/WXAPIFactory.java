// Stand-in for the older WeChat SDK (com.tencent.mm.sdk): WeChat is not installed here; it keeps the
// app id last registered with it. An intent carries WeChat's request or answer under the keys below.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;

/**
 * The three-argument createWXAPI ignores checkSignature in this stub, and handleIntent reads any
 * intent that carries these keys, whereas the WeChat SDK, when asked, checks that an intent really
 * comes from WeChat before handing it on.
 */
public final class WXAPIFactory {

    public static final String KEY_REQ_TYPE = "wxapi.req.type";
    public static final String KEY_RESP_TYPE = "wxapi.resp.type";
    public static final String KEY_RESP_ERRCODE = "wxapi.resp.errcode";
    public static final String KEY_RESP_ERRSTR = "wxapi.resp.errstr";
    public static final String KEY_PAY_PREPAYID = "wxapi.pay.prepayid";

    /** The app id last registered, null until an app registers. */
    public static String registeredAppId;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                registeredAppId = id;
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null) {
                    return false;
                }
                if (intent.hasExtra(KEY_RESP_TYPE)) {
                    int type = intent.getIntExtra(KEY_RESP_TYPE, 0);
                    BaseResp resp = type == PayResp.TYPE ? new PayResp() : new BaseResp();
                    resp.type = type;
                    resp.errCode = intent.getIntExtra(KEY_RESP_ERRCODE, 0);
                    resp.errStr = intent.getStringExtra(KEY_RESP_ERRSTR);
                    if (resp instanceof PayResp) {
                        ((PayResp) resp).prepayId = intent.getStringExtra(KEY_PAY_PREPAYID);
                    }
                    handler.onResp(resp);
                    return true;
                }
                if (intent.hasExtra(KEY_REQ_TYPE)) {
                    BaseReq req = new BaseReq();
                    req.type = intent.getIntExtra(KEY_REQ_TYPE, 0);
                    handler.onReq(req);
                    return true;
                }
                return false;
            }
        };
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return createWXAPI(context, appId);
    }
}
