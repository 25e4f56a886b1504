/*
 * Entry login page that offers WeChat login, tourist login and a link to the one-tap page, with a
 * privacy checkbox that must be ticked before WeChat or tourist login can go ahead. onCreate shows
 * an optional message from the router, wires the controls and subscribes to two bus events.
 * WechatAuthEvent carries the WeChat result, whose code is sent to WechatApi.loginByWechat;
 * WechatBindStartedEvent disposes that first subscription once the bind-suggestion page opens. A
 * response flagged success saves a user and navigates on, while one that is not flagged success
 * opens the bind route. Both subscriptions and any progress dialog are released in onDestroy.
 */
package com.vallenix.android.module.zjaccount.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.module.account.login.wx.WxLoginBean;
import com.vallenix.android.module.accountcommon.Const;
import com.vallenix.android.module.accountcommon.R;
import com.vallenix.android.module.accountcommon.login.ZJLoginUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import unnamed.AgreementHelper;
import unnamed.EventBus;
import unnamed.EventTracker;
import unnamed.LoginManager;
import unnamed.Router;
import unnamed.StatusBarHelper;
import unnamed.UserSession;
import unnamed.WechatApi;
import unnamed.WechatAuthEvent;
import unnamed.WechatBindStartedEvent;
import unnamed.eye;
import unnamed.jse;
import unnamed.mse;

/**
 * Reachable by two routes; priority 1 is passed to the router as given.
 */
@Route(value = {"/login/wechat", "/login/router"}, priority = 1)
public class WxFirstLoginActivity extends BaseActivity {

    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.tourist_area)
    public LinearLayout touristArea;
    @BindView(R.id.wechat_login)
    public TextView wechatLogin;
    @BindView(R.id.other_login)
    public TextView otherLogin;
    @BindView(R.id.privacy_checkbox)
    public ImageView privacyCheckbox;
    @BindView(R.id.user_agreement_link)
    public TextView userAgreementLink;
    @BindView(R.id.privacy_link)
    public TextView privacyLink;

    // Optional text from the router; when non-empty it is shown once in a dialog during onCreate.
    @RequestParam
    public String message = "";
    // Router flag that, together with touristMode, decides whether the close button is shown.
    @RequestParam
    public boolean isCloseShow = true;

    // Read once when the activity is constructed, so later changes to tourist state do not update
    // this page.
    public final boolean touristMode = LoginManager.getInstance().isTourist();
    // Starts false for each new instance; only the checkbox click flips it, and onResume redraws
    // the image from it.
    public boolean privacyChecked;

    public mse loginSubscription;
    public mse bindSubscription;

    @Override
    public void setupStatusBar() {
        StatusBarHelper.setTransparent(getWindow());
        StatusBarHelper.setLightMode(getWindow());
        StatusBarHelper.setStatusBarColor(getWindow(), 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zjaccount_login_wx_first_activity;
    }

    // This page is itself the login entry, so it must open without a logged-in user.
    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Both back and the close button come through here, so every such exit reports the login
        // as canceled after the default back handling.
        super.onBackPressed();
        ZJLoginUtils.reportLoginCanceled();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventTracker.track(60001000L);
        showMessageDialog();
        initViews();
        // Subscriptions are set up here, before any tap can start a WeChat request, because the
        // result only comes back as a bus event.
        subscribeEvents();
        ZJLoginUtils.reportLoginPageStarted();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loginSubscription != null && !loginSubscription.isDisposed()) {
            loginSubscription.dispose();
        }
        if (bindSubscription != null && !bindSubscription.isDisposed()) {
            bindSubscription.dispose();
        }
        // Closes any progress dialog that a pending login left open.
        getDialogManager().dismissProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the checkbox from the flag each time the page resumes.
        privacyCheckbox.setImageResource(
                privacyChecked ? R.drawable.checkbox_checked_new : R.drawable.checkbox_normal_new);
    }

    public final void showMessageDialog() {
        if (!TextUtils.isEmpty(message)) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
            alertBuilder.setDialogManager(dialogManager);
            alertBuilder.setMessage(message);
            alertBuilder.setCancelable(true);
            // A message-only dialog: no negative button, and the user may cancel it.
            alertBuilder.setNegativeButton(null);
            alertBuilder.create().show();
        }
    }

    public final void subscribeEvents() {
        loginSubscription = EventBus.getInstance().toObservable(WechatAuthEvent.class)
                .n(
                        event -> {
                            // Only ERR_OK carries a login code; auth denied and user cancel just
                            // close the progress dialog, and other error codes are ignored here.
                            if (event.resp.errCode == SendAuth.Resp.ErrCode.ERR_OK) {
                                dialogManager.showProgress(asBaseActivity(), "");
                                WechatApi.getInstance().loginByWechat(event.resp.code, Const.FB_ENV).C0(eye.b()).j0(jse.a())
                                        .subscribe(new ApiObserverCommon<BaseRsp<WxLoginBean>>(asBaseActivity()) {
                                            @Override
                                            public void onFinish() {
                                                WxFirstLoginActivity.this.getDialogManager().dismissProgress();
                                            }

                                            @Override
                                            public void onSuccess(BaseRsp<WxLoginBean> wxLoginBeanBaseRsp) {
                                                // A response without data counts as failure: the
                                                // progress dialog closes and a toast is shown.
                                                if (wxLoginBeanBaseRsp.getData() == null) {
                                                    WxFirstLoginActivity.this.getDialogManager().dismissProgress();
                                                    ToastUtils.showShort("授权登录失败");
                                                    return;
                                                }
                                                // The success flag decides between logging in now
                                                // and sending the user to the bind route.
                                                if (wxLoginBeanBaseRsp.getData().success) {
                                                    // The saved user carries only the id from the
                                                    // response and is stored under that object's own
                                                    // phone value.
                                                    User user = new User();
                                                    user.setId(wxLoginBeanBaseRsp.getData().userId);
                                                    UserSession.getInstance().saveUser(user.getPhone(), user);
                                                    // The second argument is false on this path.
                                                    ZJLoginUtils.loginAndNavigate(WxFirstLoginActivity.this.asBaseActivity(), false);
                                                } else {
                                                    WxFirstLoginActivity.this.getDialogManager().dismissProgress();
                                                    // Not flagged success: the login page is prefetched
                                                    // and the bind route opened; this page is not
                                                    // finished.
                                                    ZJLoginUtils.prefetchLoginPage(WxFirstLoginActivity.this.asBaseActivity());
                                                    Router.getInstance().open(WxFirstLoginActivity.this.asBaseActivity(), "/login/wechat/bind");
                                                }
                                            }
                                        });
                            } else if (event.resp.errCode == SendAuth.Resp.ErrCode.ERR_AUTH_DENIED) {
                                getDialogManager().dismissProgress();
                            } else if (event.resp.errCode == SendAuth.Resp.ErrCode.ERR_USER_CANCEL) {
                                getDialogManager().dismissProgress();
                            }
                        });
        // Once the bind page takes over, auth results are no longer handled here
        bindSubscription = EventBus.getInstance().toObservable(WechatBindStartedEvent.class)
                .n(event -> {
                    // Disposing here means any later WechatAuthEvent is left to the bind page and
                    // no second login request starts from this page.
                    if (loginSubscription != null && !loginSubscription.isDisposed()) {
                        loginSubscription.dispose();
                    }
                });
    }

    public final void initViews() {
        // Close is visible only in tourist mode and when the router allows it; otherwise INVISIBLE
        // keeps its space.
        close.setVisibility(touristMode && isCloseShow ? View.VISIBLE : View.INVISIBLE);
        close.setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The tourist entry is hidden when the user is already a tourist.
        touristArea.setVisibility(touristMode ? View.INVISIBLE : View.VISIBLE);
        touristArea.setOnClickListener(v -> {
            // With the privacy box unchecked, a tip is shown and the action stops, but the click
            // is still reported; the WeChat button below follows the same rule.
            if (!privacyChecked) {
                ToastUtils.showShort(R.string.account_login_privacy_uncheck_tip);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            EventTracker.track(60001001L);
            ZJLoginUtils.touristLogin(WxFirstLoginActivity.this);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        wechatLogin.setOnClickListener(v -> {
            if (!privacyChecked) {
                ToastUtils.showShort(R.string.account_login_privacy_uncheck_tip);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            EventTracker.track(60001002L);
            ZJLoginUtils.requestWechatLogin(WxFirstLoginActivity.this);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        otherLogin.setOnClickListener(v -> {
            EventTracker.track(60001003L);
            // Opens the one-tap route without a privacy check; that page keeps its own checkbox
            // state.
            Router.getInstance().open(WxFirstLoginActivity.this, "/login/quick");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        privacyCheckbox.setOnClickListener(v -> {
            privacyChecked = !privacyChecked;
            privacyCheckbox.setImageResource(
                    privacyChecked ? R.drawable.checkbox_checked_new : R.drawable.checkbox_normal_new);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        userAgreementLink.setOnClickListener(v -> {
            AgreementHelper.openUserAgreement(WxFirstLoginActivity.this);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        privacyLink.setOnClickListener(v -> {
            AgreementHelper.openPrivacyPolicy(WxFirstLoginActivity.this);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
