/*
 * Retrofit interface for fetching the media server configuration of an episode's room. Like the
 * ticket request, it takes the course prefix and episode id in the path and the business id and
 * type as queries.
 */
package com.vallenix.android.module.video.refact;

import com.vallenix.android.module.video.data.ServerConfig;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.ApiHostProvider;
import unnamed.ApiServiceFactory;
import unnamed.RspObservable;

/**
 * The live room's requests: the media server an episode's room is entered through.
 */
public interface LiveApi {

    /**
     * The path starts with a slash, so it is resolved from the host's root.
     */
    @GET("/android/{kePrefix}/episodes/{episodeId}/server")
    RspObservable<BaseRsp<ServerConfig>> serverConfig(@Path("kePrefix") String kePrefix, @Path("episodeId") long episodeId,
                                                      @Query("biz_id") long bizId, @Query("biz_type") int bizType);

    /**
     * The host is given a trailing slash because Retrofit rejects a base URL without one.
     */
    static LiveApi getInstance() {
        return ApiServiceFactory.getInstance().create(ApiHostProvider.getHost() + "/", LiveApi.class);
    }
}
