/*
 * Fetches a product's sale detail: the one shared KeApi instance asks ApiServiceFactory for a
 * Retrofit client of Api on the host ApiHostProvider gives, fills both path segments of the GET,
 * and returns the resulting vre after two chained calls.
 */
package com.vallenix.android.zjchallenge;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zjchallenge.sale.bean.ZJChallengeSaleBean;

import retrofit2.http.GET;
import retrofit2.http.Path;
import unnamed.ApiHostProvider;
import unnamed.ApiServiceFactory;
import unnamed.eye;
import unnamed.jse;
import unnamed.vre;

/**
 * The challenge's sale requests: a product's sale detail, on the io pool and observed on the main
 * thread.
 */
public final class KeApi {

    interface Api {
        /**
         * contentType and productId fill the URL in that order, so 3 and 42 request
         * /android/sale/products/3/42.
         */
        @GET("/android/sale/products/{contentType}/{productId}")
        vre<BaseRsp<ZJChallengeSaleBean>> saleDetail(@Path("contentType") int contentType, @Path("productId") long productId);
    }

    /**
     * Created when the class loads, so getInstance needs no locking and every caller shares this
     * object.
     */
    private static final KeApi INSTANCE = new KeApi();

    public static KeApi getInstance() {
        return INSTANCE;
    }

    public vre<BaseRsp<ZJChallengeSaleBean>> getSaleDetail(int contentType, long productId) {
        // The host is read again on every call rather than stored in this class.
        return ApiServiceFactory.getInstance().create(ApiHostProvider.getHost(), Api.class).saleDetail(contentType, productId)
                .C0(eye.b()).j0(jse.a());
    }
}
