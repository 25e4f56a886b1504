/*
 * Retrofit service for announcement tags: uploading a list of tag-id lists and listing the area
 * entries under a parent id. The base URL already ends in "/android/", and the relative endpoint
 * paths build on that.
 */
package com.vallenix.android.module.account;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.account.area.data.AreaCityBean;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import unnamed.UrlPrefixProvider;
import unnamed.ApiServiceFactory;
import unnamed.RspObservable;

public interface ZhaokaoApis {
    /**
     * The path has no leading slash, so Retrofit resolves it under the base's "/android/" segment;
     * a leading slash would replace that segment.
     */
    @POST("announcement/tag/upload")
    RspObservable<BaseRsp<Boolean>> uploadTags(@Body List<List<Long>> tagIds);

    @GET("announcement/tag/list")
    RspObservable<BaseRsp<List<AreaCityBean>>> getAreaBeans(@Query("parentId") long parentId);

    static ZhaokaoApis create() {
        return ApiServiceFactory.getInstance(0).create(getBaseUrl(), ZhaokaoApis.class);
    }

    /**
     * The trailing slash is required for the relative endpoint paths to resolve under "/android/".
     */
    static String getBaseUrl() {
        if (FbAppConfig.getInstance().isTestEnv()) {
            return UrlPrefixProvider.getPrefix() + "hera-webapp.test-app.example/android/";
        } else {
            return UrlPrefixProvider.getPrefix() + "hera-webapp.app.example/android/";
        }
    }
}
