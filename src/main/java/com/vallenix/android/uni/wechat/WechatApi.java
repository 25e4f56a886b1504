/*
 * Retrofit service that posts a WeChat subscribe-message result to the backend. create joins the
 * URL prefix with a staging or production host, picked from the app config, and passes that base
 * URL to the shared factory.
 */
package com.vallenix.android.uni.wechat;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.POST;
import retrofit2.http.Query;

import unnamed.ApiServiceFactory;
import unnamed.RspObservable;
import unnamed.UrlPrefixProvider;

public interface WechatApi {

    @POST("android/subscribe/message")
    RspObservable<BaseRsp> sendSubscribeMsg(@Query("o_id") String oId,
                                            @Query("scene") String scene,
                                            @Query("reserved") String reserved,
                                            @Query("source") String source);

    static WechatApi create() {
        // Both hosts end in a slash so that the relative POST path resolves beneath them.
        String domain = FbAppConfig.getInstance().isTestEnv() ? "wechatapi.staging.example/" : "keapi.service.example/wechat/";
        String baseUrl = UrlPrefixProvider.getPrefix() + domain;

        return ApiServiceFactory.getInstance().create(baseUrl, WechatApi.class);
    }
}
