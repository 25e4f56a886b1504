/*
 * Activity that opens a WeChat mini program and then closes. onCreate shows a progress dialog and
 * stops with a toast when WeChat is missing or its API level is too low. Otherwise it sends a
 * release-type launch request for the mini program named by originId, dismisses the dialog and
 * finishes.
 */
package com.vallenix.android.uni.wechat;

import android.net.Uri;
import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.uni.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.StringUtil;
import unnamed.ToastUtil;
import unnamed.UserSession;

public class WechatMiniAppLauncher extends BaseActivity {

    @RequestParam
    String originId;
    @RequestParam
    String href;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDialogManager().showProgress(getActivity(), "");
        IWXAPI wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID");
        if (!wxApi.isWXAppInstalled()) {
            ToastUtil.show("无法跳转到微信小程序");
            finish();
            return;
        }

        // 微信版本需支持打开小程序
        if (wxApi.getWXAppSupportAPI() < 620757000) {
            ToastUtil.show("无法跳转到微信小程序，请升级微信app");
            finish();
            return;
        }

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = originId;
        if (!StringUtil.isEmpty(href)) {
            // Appends the signed-in user's id as uid. For example, href pages/home?a=1 with user
            // 42 becomes pages/home?a=1&uid=42, while an empty href leaves path unset.
            req.path = Uri.parse(href).buildUpon().appendQueryParameter("uid", UserSession.getInstance().getUserId() + "").toString();
        }
        // 可选打开 开发版，体验版和正式版
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        // The activity does not wait for WeChat's answer; it finishes right after sending.
        wxApi.sendReq(req);
        getDialogManager().dismissProgress();
        finish();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public int getStatusBarColor() {
        return R.color.transparent;
    }
}
