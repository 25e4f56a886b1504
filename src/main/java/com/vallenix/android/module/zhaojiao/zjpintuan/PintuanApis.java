/*
 * Retrofit endpoints for the group-buy flow, served from one host. Each call returns an
 * RspObservable of a BaseRsp envelope. The calls cover reading the entry configuration and home
 * data, initialising a group buy, reading a delivery summary, submitting an address (a plain
 * boolean version and a V2 version returning address data), and confirming materials or a lecture.
 */
package com.vallenix.android.module.zhaojiao.zjpintuan;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.zhaojiao.zjpintuan.address.AddressResultData;
import com.vallenix.android.module.zhaojiao.zjpintuan.history.GroupBuyDeliveryData;
import com.vallenix.android.module.zhaojiao.zjpintuan.home.GroupBuyHomeData;
import com.vallenix.android.module.zhaojiao.zjpintuan.paper.PaperListData;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import unnamed.ApiServiceFactory;
import unnamed.RspObservable;

public interface PintuanApis {
    /**
     * Computed once, when the interface is first used. Both the scheme and the host follow the
     * test-environment flag: in test it is plain http on the test host, otherwise https on the
     * production host.
     */
    String baseUrl = (FbAppConfig.getInstance().isTestEnv() ? "http://" : "https://") + (FbAppConfig.getInstance().isTestEnv() ? "teacherapi-test.example" : "teacherapi.example");

    /**
     * Builds the service against baseUrl through the shared factory. Endpoint paths start with
     * "/", so Retrofit resolves them from the host root.
     */
    static PintuanApis getApi() {
        return ApiServiceFactory.getInstance().create(baseUrl, PintuanApis.class);
    }

    @GET("/android/group/enter/configuration")
    RspObservable<BaseRsp<GroupConfig>> getGroupEntryConfig();

    @GET("/android/group/home")
    RspObservable<BaseRsp<GroupBuyHomeData>> groupBuyHome();

    @POST("/android/group/init")
    RspObservable<BaseRsp<GroupBuyHomeData>> initGroupBuy(@Query("activityId") int activityId);

    @GET("/android/group/deliverySummary")
    RspObservable<BaseRsp<GroupBuyDeliveryData>> groupDeliverySummary(@Query("activityId") int activityId, @Query("groupId") int groupId);

    @POST("/android/group/address")
    RspObservable<BaseRsp<Boolean>> postGroupAddress(@Query("activityId") int activityId, @Query("courseId") int courseId, @Query("addressId") int addressId);

    @POST("/android/group/addressV2")
    RspObservable<BaseRsp<AddressResultData>> postGroupAddressV2(@Query("activityId") int activityId, @Query("courseId") int courseId, @Query("addressId") int addressId);

    @POST("/android/group/confirm")
    RspObservable<BaseRsp<PaperListData>> getMaterialUrl(@Query("activityId") int activityId, @Query("courseId") int courseId);

    /**
     * Returns the raw BaseRsp with no data type, so callers only get the envelope.
     */
    @POST("/android/group/confirm/lecture")
    RspObservable<BaseRsp> obtainLecture(@Query("activityId") int activityId, @Query("courseId") int courseId);

    /**
     * Entry configuration: a title plus an on/off switch.
     */
    class GroupConfig extends BaseData {
        public String title;
        public boolean onOff;
    }
}
