/*
 * Activity that asks WeChat for subscribe-message authorization and reports the outcome by local
 * broadcast. onCreate sends the request, and WeChat's answer comes back as a
 * receive_subscribe_resp broadcast. That broadcast stores the response and relaunches this
 * activity on top, so onNewIntent handles it. A confirm is forwarded to the backend through
 * WechatApi, and a success dialog follows. A cancel, a missing or outdated WeChat, or a backend
 * failure ends the flow with a false result.
 */
package com.vallenix.android.uni.wechat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.uni.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.ConfirmDialog;
import unnamed.LocalBroadcast;
import unnamed.ReceiverConfig;
import unnamed.ToastUtil;

/**
 * 发起微信订阅消息请求
 * 回调流程为界面重建
 */
public class WechatSubscribeMsgLauncher extends BaseActivity {

    @RequestParam
    int scene;
    @RequestParam
    String templateID;
    @RequestParam
    String reserved;
    /**
     * Only forwarded to the backend call; WeChat never receives it.
     */
    @RequestParam
    String source;

    /**
     * Kept after onCreate so that the success dialog can open the WeChat app.
     */
    private IWXAPI wxApi;
    /**
     * Set from the broadcast before the relaunch; if it is still null, onNewIntent does nothing.
     */
    private WechatSubscribeMsgResp resp;

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (resp != null) {
            // Dismisses the progress shown in onCreate, which stays up while WeChat is in front.
            dialogManager.dismissProgress();
            handleResponse();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogManager.showProgress(this, "");
        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID");
        if (!wxApi.isWXAppInstalled()) {
            ToastUtil.show("未安装微信");
            sendSubscribeResult(false);
            finish();
            return;
        }
        // 微信版本需支持订阅消息
        if (wxApi.getWXAppSupportAPI() < 620756998) {
            ToastUtil.show("微信版本过低");
            sendSubscribeResult(false);
            finish();
            return;
        }

        // Only scene, template id and reserved go to WeChat; its answer arrives later through the
        // broadcast.
        SubscribeMessage.Req req = new SubscribeMessage.Req();
        req.scene = scene;
        req.templateID = templateID;
        req.reserved = reserved;
        wxApi.sendReq(req);
    }

    @Override
    public ReceiverConfig createReceiverConfig() {
        // Registers this activity for receive_subscribe_resp so that onBroadcast receives WeChat's
        // answer.
        return super.createReceiverConfig().register("receive_subscribe_resp", this);
    }

    @Override
    public void onBroadcast(Intent intent) {
        String action = intent.getAction();
        if ("receive_subscribe_resp".equals(action)) {
            if (intent.getExtras() != null) {
                resp = (WechatSubscribeMsgResp) intent.getExtras().getSerializable("wechat_subscribe_resp");
            }
            // 重新拉起当前界面
            Intent intent1 = new Intent(this, getClass());
            // SINGLE_TOP with CLEAR_TOP brings the existing instance forward and delivers the
            // intent to its onNewIntent instead of creating a second instance.
            intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent1);
        } else {
            super.onBroadcast(intent);
        }
    }

    private void handleResponse() {
        if ("cancel".equals(resp.action)) {
            ToastUtil.show("已取消");
            finish();
            // finish only schedules the close, so the false result is still broadcast after it.
            sendSubscribeResult(false);
        } else if ("confirm".equals(resp.action)) {
            dialogManager.showProgress(this, "");
            // The scene and reserved values sent here are the ones echoed in WeChat's response,
            // not this activity's request fields.
            WechatApi.create()
                    .sendSubscribeMsg(resp.openId, String.valueOf(resp.scene), resp.reserved, source)
                    .subscribe(new ApiObserverNew<BaseRsp>() {
                        @Override
                        public void onSuccess(BaseRsp rsp) {
                            dialogManager.dismissProgress();
                            new SubscribeSuccessDialog(getActivity(), dialogManager, new KnownListener() {
                                @Override
                                public void onKnownClicked() {
                                    openWxAppAndFinish();
                                }

                                // Closed by a tap beside the card: the subscription stands, but
                                // WeChat is not opened.
                                @Override
                                public void onDismiss() {
                                    sendSubscribeResult(true);
                                    finish();
                                }
                            }).show();
                        }

                        private void openWxAppAndFinish() {
                            wxApi.openWXApp();
                            // True is broadcast after WeChat has been asked to open.
                            sendSubscribeResult(true);
                            finish();
                        }

                        @Override
                        public void onFailed(Throwable e) {
                            super.onFailed(e);
                            sendSubscribeResult(false);
                            dialogManager.dismissProgress();
                            finish();
                        }
                    });
        }
    }

    /**
     * Listeners of wx_subscribe_msg_result get true only after the backend accepted a confirmed
     * subscription, whether or not WeChat is opened afterwards.
     */
    private void sendSubscribeResult(boolean result) {
        Intent intent = new Intent("wx_subscribe_msg_result");
        intent.putExtra("subscribe_result", result);
        LocalBroadcast.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public int getStatusBarColor() {
        return R.color.transparent;
    }

    /**
     * Adds the know-button callback to the dialog listener, whose onDismiss covers closing the
     * card.
     */
    interface KnownListener extends ConfirmDialog.DialogListener {
        void onKnownClicked();
    }

    /**
     * The know button reaches the listener's onKnownClicked before the dialog is dismissed; a tap
     * on the container dismisses it, then reaches the listener's onDismiss.
     */
    static class SubscribeSuccessDialog extends ConfirmDialog {

        /**
         * The same listener given to the base constructor, kept so the click handlers can call its
         * methods.
         */
        private KnownListener listener;

        public SubscribeSuccessDialog(Context context,
                                      DialogManager dialogManager,
                                      KnownListener listener) {
            super(context, dialogManager, listener);
            this.listener = listener;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.wechat_subscribe_msg_success_dialog);
            findViewById(R.id.container).setOnClickListener(this::onContainerClicked);
            findViewById(R.id.know_btn).setOnClickListener(this::onKnowBtnClicked);
        }

        private void onContainerClicked(View view) {
            dismiss();
            listener.onDismiss();
            // The analytics click is reported after the listener has run.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        private void onKnowBtnClicked(View view) {
            listener.onKnownClicked();
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
