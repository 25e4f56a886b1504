package com.vallenix.android.uni;

import android.app.Application;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vallenix.android.module.account.privacy.PrivacyManager;

import unnamed.Logger;
import unnamed.PrefUtils;
import unnamed.RouterNavigator;
import unnamed.WechatConfig;

/**
 * The application. Before the user agrees to the privacy policy only local set-up runs; the
 * outside services (WeChat, phone-number sign-in) start in {@link #initAfterPrivacy}, right away
 * on launches after consent was given.
 */
public class UniApplication extends Application {

    private static UniApplication instance;

    public static UniApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Screens opened by plain intents get their route fields filled too.
        RouterNavigator.getInstance().watchActivities(this);
        if (PrivacyManager.isAgreed()) {
            initAfterPrivacy(this);
        }
    }

    /**
     * Records the consent to the current policy version and starts the services that wait for
     * it.
     */
    public static void initAfterPrivacy(Application application) {
        PrefUtils.put("privacy", "agreed_version", PrivacyManager.getVersion());
        String wechatAppId = WechatConfig.getInstance().getAppId();
        IWXAPI wxApi = WXAPIFactory.createWXAPI(application, wechatAppId);
        wxApi.registerApp(wechatAppId);
        boolean phoneAuth = PhoneNumberAuthHelper.getInstance(application, null).checkEnvAvailable();
        Logger.log("app", "services started; phone-number sign-in " + (phoneAuth ? "available" : "unavailable"));
    }
}
