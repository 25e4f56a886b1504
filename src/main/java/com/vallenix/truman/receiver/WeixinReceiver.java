/*
 * On any broadcast, creates a WeChat API handle for the context and registers the app with WeChat;
 * the intent's action and extras are ignored.
 */
package com.vallenix.truman.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 收到广播时向微信注册应用。
 */
public class WeixinReceiver extends BroadcastReceiver
{

    @Override
    public void onReceive(Context context, Intent intent)
    {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, null);
        wxapi.registerApp("YOUR_WEIXIN_APP_ID");
    }
}
