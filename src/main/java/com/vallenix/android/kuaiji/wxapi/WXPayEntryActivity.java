/*
 * Receives payment results from the WeChat SDK and rebroadcasts them inside the app. onCreate
 * builds and registers an IWXAPI client, then hands it the launching intent. onNewIntent passes
 * later intents to the same client, so it relies on api having been set in onCreate. The SDK then
 * calls onReq or onResp. Only pay-type responses produce a "pay.weixin" broadcast carrying the
 * error code, the message and, for a PayResp, the prepay id, after which the activity finishes.
 */
package com.vallenix.android.kuaiji.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.zhaojiao.R;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import unnamed.ActivityHolder;
import unnamed.AppUtils;
import unnamed.StatsLifecycle;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private static final String TAG = WXPayEntryActivity.class.getName();
    private IWXAPI api;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppUtils.log((Object) TAG, "onCreate");
        this.api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        this.api.registerApp("WX_APP_ID_PLACEHOLDER");
        // handleIntent parses the intent and calls back onReq or onResp on this activity.
        this.api.handleIntent(getIntent(), this);
    }

    @Override // android.app.Activity
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent instead of the creating
        // one.
        setIntent(intent);
        this.api.handleIntent(intent, this);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.transparent;
    }

    @Override
    public void onReq(BaseReq baseReq) {
        AppUtils.log((Object) TAG, "onReq");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        String.format("onResp: type:%s, errCode:%s, errStr:%s", Integer.valueOf(baseResp.getType()), Integer.valueOf(baseResp.errCode), baseResp.errStr);
        StatsLifecycle.record();
        // 5 is the pay response type
        if (5 == baseResp.getType()) {
            Intent intent = new Intent("pay.weixin");
            intent.putExtra("key.pay.weixin.errcode", baseResp.errCode);
            intent.putExtra("key.pay.weixin.errmsg", baseResp.errStr);
            if (baseResp instanceof PayResp) {
                intent.putExtra("key.pay.weixin.prepayId", ((PayResp) baseResp).prepayId);
            }
            ActivityHolder.getInstance();
            // Receivers read the three extras. The prepay id is absent when the response is not a
            // PayResp.
            ActivityHolder.sendBroadcast(intent);
            // Only pay responses finish the activity; other response types leave it open.
            finish();
        }
    }
}
