/*
 * Retrofit service with one GET for the user's wallet data, bound to a host chosen from the
 * test-environment flag.
 */
package com.vallenix.android.module.account;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.mission.bean.WalletBean;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;

import unnamed.UrlPrefixProvider;
import unnamed.ApiServiceFactory;
import unnamed.RspObservable;

public interface WalletApi {

    /**
     * As an interface field this is implicitly static final, so it is computed once when the
     * interface is first used, and a later change to the environment flag does not affect it.
     */
    String baseUrl = UrlPrefixProvider.getPrefix() + (FbAppConfig.getInstance().isTestEnv() ? "ke3.test-app.example" : "ke.app.example");

    @GET("/android/v3/user_home/wallet")
    RspObservable<BaseRsp<WalletBean>> getWallet();

    static WalletApi create() {
        return ApiServiceFactory.getInstance().create(baseUrl, WalletApi.class);
    }
}
