/*
 * Retrofit service with one GET endpoint that returns a config node wrapped in BaseRsp; create()
 * binds it to the host from ApiHostProvider.
 */
package com.vallenix.android.kefu;

import com.vallenix.android.kefu.data.KefuConfigNode;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;

import unnamed.ApiHostProvider;
import unnamed.ApiServiceFactory;
import unnamed.RspObservable;

public interface KefuApi {
    @GET("/android/v3/ke_fu_opt/configs")
    RspObservable<BaseRsp<KefuConfigNode>> kefuConfig();

    static KefuApi create() {
        return ApiServiceFactory.getInstance().create(ApiHostProvider.getHost(), KefuApi.class);
    }
}
