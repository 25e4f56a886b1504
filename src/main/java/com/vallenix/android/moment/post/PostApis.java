package com.vallenix.android.moment.post;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.moment.community.CommunityInfo;
import com.vallenix.android.moment.post.create.PostRequest;
import com.vallenix.android.moment.post.data.Post;
import com.vallenix.android.moment.post.homepage.UserMainPageInfo;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import unnamed.UrlPrefixProvider;
import unnamed.ApiServiceFactory;
import unnamed.ecu;

/**
 * Retrofit service for post, community and user-page endpoints; each path is relative to the host
 * chosen by getHeraBaseUrl.
 */
public interface PostApis {

    static String getHeraBaseUrl() {
        // the test environment is served from its own host
        if (FbAppConfig.getInstance().isTestEnv()) {
            return UrlPrefixProvider.getPrefix() + "backend-test.example";
        } else {
            return UrlPrefixProvider.getPrefix() + "backend.example";
        }
    }

    @GET("/android/community/list")
    ecu<BaseRsp<List<CommunityInfo>>> getUserCommunityInfoList(@Query("num") int num, @Query("timestamp") long timestamp);

    @GET("/android/user/mainpage/info")
    ecu<BaseRsp<UserMainPageInfo>> getUserMainPageInfo(@Query("ownerId") long ownerId);

    @POST("/android/post/upload")
    ecu<BaseRsp<Post>> uploadPost(@Body PostRequest postContent);

    /**
     * Reads the base URL on every call, so a caller that keeps an instance keeps the host it was
     * built with.
     */
    static PostApis getService() {
        return ApiServiceFactory.getInstance().createService(getHeraBaseUrl(), PostApis.class);
    }
}
