/*
 * Retrofit service for the user-config endpoints on the teacher API host. It can load the whole
 * config, the subjects for a chosen target, a province's data and the video home's tabs, and it
 * can submit a chosen target. Callers get an instance from getApi and subscribe to the returned
 * vre. Each of the five calls wraps its payload in BaseRsp.
 */
package com.vallenix.android.module.account;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.account.area.data.AreaBean;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.user.TabConfigBean;
import com.vallenix.android.zhaojiao.common.user.TargetSubject;
import com.vallenix.android.zhaojiao.common.user.UserConfigAll;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfigs;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import unnamed.ApiServiceFactory;
import unnamed.UrlPrefixProvider;
import unnamed.vre;

/**
 * The user's study target on the teacher API host: the whole config, the subjects of a target,
 * a province, saving the target, and the video home's tabs.
 */
public interface ZJApi {

    static ZJApi getApi() {
        // The host is picked on every call to getApi: the test host when FbAppConfig reports a
        // test environment, otherwise the production host. The provider's prefix goes in front,
        // and the factory builds the service for that base URL.
        return ApiServiceFactory.getInstance().create(UrlPrefixProvider.getPrefix()
                + (FbAppConfig.getInstance().isTestEnv() ? "teacherapi-test.example" : "teacherapi.example"), ZJApi.class);
    }

    @GET("/android/user_config/all")
    vre<BaseRsp<UserConfigAll>> loadUserConfigAll();

    /**
     * All four ids go as query parameters. Here provinceId comes before subject, while
     * targetConfigSubmit takes subject before provinceId, so check the order when calling either
     * one.
     */
    @GET("/android/user_config/subjects")
    vre<BaseRsp<List<TargetSubject>>> getTargetSubjectAll(@Query("examDirect") long examDirect, @Query("schoolSection") long schoolSection,
                                                          @Query("provinceId") long provinceId, @Query("subject") long subject);

    @GET("/android/user_config/province")
    vre<BaseRsp<AreaBean>> getProvinceInfo(@Query("provinceId") long provinceId);

    /**
     * A POST whose fields all travel as query parameters rather than in a body. cityId is sent
     * only here, not when subjects are loaded.
     */
    @POST("/android/user_config/target")
    vre<BaseRsp<UserTargetConfigs>> targetConfigSubmit(@Query("examDirect") long examDirect, @Query("schoolSection") long schoolSection,
                                                       @Query("subject") long subject, @Query("provinceId") long provinceId,
                                                       @Query("cityId") long cityId);

    @GET("/android/user_config/tabs")
    vre<BaseRsp<List<TabConfigBean>>> loadTabConfig();
}
