/*
 * Declares the Retrofit endpoints the post screens call: community lists, a user's main page,
 * uploading, fetching, liking and listing posts. Each endpoint returns an RspObservable wrapping a
 * BaseRsp of the payload. getService asks ApiServiceFactory for an implementation bound to the
 * host that getHeraBaseUrl picks, so callers obtain the service through it rather than building
 * one themselves.
 */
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
import unnamed.RspObservable;

public interface PostApis {

    /**
     * Joins UrlPrefixProvider's prefix with one of two hosts. FbAppConfig's test-environment flag
     * decides which host is used.
     */
    static String getHeraBaseUrl() {
        // the test environment is served from its own host
        if (FbAppConfig.getInstance().isTestEnv()) {
            return UrlPrefixProvider.getPrefix() + "backend-test.example";
        } else {
            return UrlPrefixProvider.getPrefix() + "backend.example";
        }
    }

    /**
     * Both values travel as query parameters, so they reach the server as num=<n>&timestamp=<ms>.
     */
    @GET("/android/community/list")
    RspObservable<BaseRsp<List<CommunityInfo>>> getUserCommunityInfoList(@Query("num") int num, @Query("timestamp") long timestamp);

    @GET("/android/user/mainpage/info")
    RspObservable<BaseRsp<UserMainPageInfo>> getUserMainPageInfo(@Query("ownerId") long ownerId);

    @POST("/android/post/upload")
    RspObservable<BaseRsp<Post>> uploadPost(@Body PostRequest postContent);

    @GET("/android/post/detail")
    RspObservable<BaseRsp<Post>> getPost(@Query("postId") long postId);

    /**
     * The like flag is sent as like=true or like=false on the same endpoint, so a single call
     * covers both liking and unliking.
     */
    @POST("/android/post/like")
    RspObservable<BaseRsp<Post>> likePost(@Query("postId") long postId, @Query("like") boolean like);

    /** The posts of a topic, of a user, or with a word in them; each filter is left out when 0 or null. */
    @GET("/android/post/list")
    RspObservable<BaseRsp<List<Post>>> listPosts(@Query("topicId") long topicId, @Query("userId") long userId, @Query("keyword") String keyword);

    /**
     * getHeraBaseUrl runs on every call, so the environment flag is read when the service is
     * requested, not when the interface is loaded.
     */
    static PostApis getService() {
        return ApiServiceFactory.getInstance().createService(getHeraBaseUrl(), PostApis.class);
    }
}
