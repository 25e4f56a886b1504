/*
 * Retrofit interface for fetching the ticket of an episode's room, keyed by course prefix and
 * episode id, with the business id and type sent as query parameters.
 */
package com.vallenix.android.module.video.refact;

import com.vallenix.android.module.video.data.Ticket;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.ApiHostProvider;
import unnamed.ApiServiceFactory;
import unnamed.RspObservable;

/**
 * The lecture requests of the classroom: the ticket that enters an episode's room.
 */
public interface KeApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host's root rather than below
     * any path in the base URL.
     */
    @GET("/android/{kePrefix}/episodes/{episodeId}/ticket")
    RspObservable<BaseRsp<Ticket>> ticket(@Path("kePrefix") String kePrefix, @Path("episodeId") long episodeId,
                                          @Query("biz_id") long bizId, @Query("biz_type") int bizType);

    /**
     * The base URL is the host plus a trailing slash, which Retrofit requires of a base URL.
     */
    static KeApi getInstance() {
        return ApiServiceFactory.getInstance().create(ApiHostProvider.getHost() + "/", KeApi.class);
    }
}
