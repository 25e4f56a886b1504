/*
 * Retrofit service for the video episode requests: a GET returns an episode, and a POST reports a
 * watch state as a query parameter. getInstance builds the service through the factory against
 * ApiHostProvider's host plus a trailing slash.
 */
package com.vallenix.android.module.zhaojiao.video;

import com.vallenix.android.module.zhaojiao.video.data.EpisodeInfo;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.ApiHostProvider;
import unnamed.ApiServiceFactory;
import unnamed.RspObservable;

/**
 * The zhaojiao video's requests: an episode (its details as JSON text) and the watch state
 * (1 started, 2 left).
 */
public interface ZJApi {

    @GET("/android/zjvideo/episode/{zjEpisodeId}")
    RspObservable<BaseRsp<EpisodeInfo>> getZJEpisodeInfo(@Path("zjEpisodeId") long zjEpisodeId);

    /**
     * The state is sent as the query parameter state. The path starts with a slash, so Retrofit
     * resolves it from the host root.
     */
    @POST("/android/zjvideo/episode/{zjEpisodeId}/watch")
    RspObservable<BaseRsp<Boolean>> userWatchTime(@Path("zjEpisodeId") long zjEpisodeId, @Query("state") int state);

    /**
     * Builds a service through the factory on each call, with the base URL read from the host
     * provider at that moment.
     */
    static ZJApi getInstance() {
        return ApiServiceFactory.getInstance().create(ApiHostProvider.getHost() + "/", ZJApi.class);
    }
}
