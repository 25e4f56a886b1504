/*
 * Retrofit endpoints for the study room: voting to start class, marking a user as prepared, and
 * cancelling that. All three are POSTs keyed by room id.
 */
package com.vallenix.android.module.zhaojiao.zjzixi;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.ApiServiceFactory;
import unnamed.RspObservable;
import unnamed.UrlPrefixProvider;

public interface LiveApi {
    static LiveApi getApi() {
        String host = FbAppConfig.getInstance().isTestEnv() ? "live-test.example" : "live.example";
        // Joins the prefix, the host and the room path, then adds a trailing "/". In the test
        // environment this gives prefix + "live-test.example/biz/teacher_exercise_study_room/".
        // The trailing slash lets relative paths such as "vote/{roomId}" append after it.
        String path = String.format("%s%s/", UrlPrefixProvider.getPrefix(),
                host + "/biz/teacher_exercise_study_room");
        return ApiServiceFactory.getInstance().create(path, LiveApi.class);
    }

    @POST("vote/{roomId}")
    RspObservable<BaseRsp<String>> voteStartClass(@Path("roomId") long roomId);

    @POST("prepare/{roomId}?")
    RspObservable<BaseRsp<String>> prepare(@Path("roomId") long roomId, @Query("userId") long userId);

    @POST("cancel/prepare/{roomId}")
    RspObservable<BaseRsp<String>> cancelPrepare(@Path("roomId") long roomId, @Query("userId") long userId);
}
