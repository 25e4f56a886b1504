/*
 * Retrofit service for WeChat account calls: reading the user's WeChat info, binding and unbinding
 * it, and logging in with a WeChat code. The base URL and the factory instance are fixed when the
 * interface is first used.
 */
package com.vallenix.android.module.account;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.account.login.data.WXUsrInfoBean;
import com.vallenix.android.module.account.login.data.WxLoginBean;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.google.gson.JsonElement;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import unnamed.ApiServiceFactory;
import unnamed.RspObservable;

public interface WxLoginApi {
    /**
     * The test flag picks both the scheme and the host: plain http with the test host, or https
     * with the production host.
     */
    String baseUrl = (FbAppConfig.getInstance().isTestEnv() ? "http://" : "https://") +
            (FbAppConfig.getInstance().isTestEnv() ? "keapi.test-app.example" : "keapi.app.example");

    /**
     * The app identifier is fixed in the path's query string here, while bindWx and loginByWXCode
     * take it from the caller.
     */
    @GET("/wechat/api/user/info?app=VALLENIX_TEACHER_APP")
    RspObservable<BaseRsp<WXUsrInfoBean>> getWxUsrInfo();

    @GET("/wechat/api/user/bind_vallenix_user?app=VALLENIX_TEACHER_APP")
    RspObservable<BaseRsp<Boolean>> bindWxToAccount();

    @GET("/wechat/api/user/unbind_vallenix_user?app=VALLENIX_TEACHER_APP")
    RspObservable<BaseRsp<JsonElement>> unBindWxAccount();

    /**
     * The code and app are sent as query parameters on a POST with no body.
     */
    @POST("/wechat/api/user/bind")
    RspObservable<BaseRsp<JsonElement>> bindWx(@Query("code") String wxCode,
                                               @Query("app") String app);

    @POST("/wechat/api/login/login_by_code")
    RspObservable<BaseRsp<WxLoginBean>> loginByWXCode(@Query("code") String wxCode,
                                                    @Query("app") String app);

    /**
     * Uses getInstance(0) rather than the no-argument factory that the other services use.
     */
    static WxLoginApi create() {
        return ApiServiceFactory.getInstance(0)
                .create(baseUrl, WxLoginApi.class);
    }
}
