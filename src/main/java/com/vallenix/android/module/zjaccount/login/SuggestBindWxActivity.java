/*
 * Shows a prompt to bind WeChat after login, with a skip button that unlocks after a three-second
 * countdown. Opening the page posts WechatBindStartedEvent on the event bus and records the time
 * of this prompt in preferences. Tapping bind starts WeChat authorization. The result returns as a
 * WechatAuthEvent, whose code goes to WechatApi.bindWechat, and both bind success and skip go home
 * through ZJLoginUtils.navigateToHome. The timer and the bus subscription are released in
 * onDestroy.
 */
package com.vallenix.android.module.zjaccount.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.accountcommon.Const;
import com.vallenix.android.module.accountcommon.R;
import com.vallenix.android.module.accountcommon.login.ZJLoginUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.google.gson.JsonElement;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import unnamed.EventBus;
import unnamed.EventTracker;
import unnamed.PrefUtils;
import unnamed.WechatApi;
import unnamed.WechatAuthEvent;
import unnamed.WechatBindStartedEvent;
import unnamed.eye;
import unnamed.jse;
import unnamed.mse;

@Route("/login/wechat/suggest/bind")
public class SuggestBindWxActivity extends BaseActivity {

    /**
     * Set by the router and passed unchanged to navigateToHome on both the skip path and the
     * bind-success path.
     */
    @RequestParam
    public boolean isNew = false;
    @BindView(R.id.bind_wechat)
    public TextView bindWechat;
    /**
     * Subscription to WechatAuthEvent, kept so onDestroy can dispose it.
     */
    public mse subscription;
    @BindView(R.id.skip)
    public TextView skip;
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.zjaccount_login_suggest_bind_wechat_activity;
    }

    @Override
    public void onBackPressed() {
        // Back is routed through the skip button. Until the countdown ends no click listener is
        // set, so performClick does nothing and back is ignored; after that, back acts like
        // tapping skip.
        if (skip != null && skip.isEnabled()) {
            skip.performClick();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posted before anything else: the WeChat login page drops its own auth subscription on
        // this event, so only this page reacts to the next auth result.
        EventBus.getInstance().post(new WechatBindStartedEvent());
        PrefUtils.putLong("module.account", "last_suggest_bind_wx_time", System.currentTimeMillis());

        EventTracker.track(60001300L);
        bindWechat.setOnClickListener(v -> {
            EventTracker.track(60001302L);
            // The progress dialog stays up until the auth result or the bind request dismisses it.
            dialogManager.showProgress(asBaseActivity(), "");
            ZJLoginUtils.requestWechatLogin(asBaseActivity());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        skip.setClickable(false);
        // Three seconds in one-second ticks; the skip listener is attached only in onFinish.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds rather than truncates because ticks arrive a little under each whole
                // second: 2998 ms gives 3, and the label reads "03 跳过".
                int sec = Math.round(millisUntilFinished / 1000.0f);
                skip.setText(String.format("0%s 跳过", sec));
            }

            @Override
            public void onFinish() {
                skip.setText("跳过");
                skip.setClickable(true);
                skip.setOnClickListener(v1 -> {
                    EventTracker.track(60001301L);
                    ZJLoginUtils.navigateToHome(isNew, SuggestBindWxActivity.this.asBaseActivity());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                });
            }
        }.start();
        subscription = EventBus.getInstance().toObservable(WechatAuthEvent.class)
                .n(event -> {
                    // Only a successful authorization carries a usable code; any other error code
                    // shows the failure toast and closes the progress dialog without a request.
                    if (event.resp.errCode == SendAuth.Resp.ErrCode.ERR_OK) {
                        WechatApi.getInstance().bindWechat(event.resp.code, Const.FB_ENV).C0(eye.b()).j0(jse.a())
                                .subscribe(new ApiObserverCommon<BaseRsp<JsonElement>>(asBaseActivity()) {
                                    @Override
                                    public void onFailure(Throwable e) {
                                        SuggestBindWxActivity.this.dialogManager.dismissProgress();
                                        ToastUtils.showShort("绑定失败");
                                    }

                                    @Override
                                    public void onSuccess(BaseRsp<JsonElement> baseRsp) {
                                        SuggestBindWxActivity.this.dialogManager.dismissProgress();
                                        ToastUtils.showShort("绑定成功");
                                        ZJLoginUtils.navigateToHome(isNew,
                                                SuggestBindWxActivity.this.asBaseActivity());
                                    }
                                });
                    } else {
                        ToastUtils.showShort("绑定失败");
                        dialogManager.dismissProgress();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }
}
