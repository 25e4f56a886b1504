/*
 * Retrofit service for account profile calls: a nickname check and a multipart avatar upload.
 * create() picks the test or production host from the app config.
 */
package com.vallenix.android.module.account;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.retrofit.data.BaseRsp;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import unnamed.UrlPrefixProvider;
import unnamed.ApiServiceFactory;
import unnamed.RspObservable;

public interface HeraApi {

    /**
     * Sends the nickname as a query parameter to the check endpoint; the Boolean in the response
     * is the server's verdict.
     */
    @GET("/android/userinfo/nickname/check")
    RspObservable<BaseRsp<Boolean>> updateNick(@Query("nickName") String nickName);

    @Multipart
    @POST("/android/userinfo/images/upload")
    RspObservable<BaseRsp<BaseData>> uploadAvatar(@Part MultipartBody.Part file);

    /**
     * The base is the URL prefix plus a host, e.g. prefix + "hera-webapp.app.example" outside the
     * test environment.
     */
    static HeraApi create() {
        return ApiServiceFactory.getInstance().create(UrlPrefixProvider.getPrefix()
                + (FbAppConfig.getInstance().isTestEnv() ? "hera-webapp.test-app.example" : "hera-webapp.app.example"), HeraApi.class);
    }
}
