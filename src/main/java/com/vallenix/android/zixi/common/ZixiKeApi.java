/*
 * Retrofit service for study-room endpoints: a room's detail by id, in an old form and a v2 form,
 * and the room list for a tiku_prefix. create joins the URL prefix with a staging or production
 * host.
 */
package com.vallenix.android.zixi.common;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zixi.common.data.ZixiBriefInfo;
import com.vallenix.android.zixi.common.data.ZixiDetail;
import com.vallenix.android.zixi.common.data.ZixiLesson;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import unnamed.ApiServiceFactory;
import unnamed.RspObservable;
import unnamed.UrlPrefixProvider;

public interface ZixiKeApi {

    // 老接口
    @Deprecated
    @GET("/studyroom/android/user_study_rooms/detail")
    RspObservable<BaseRsp<ZixiLesson>> getRoom(@Query("user_study_room_id") long userStudyRoomId);

    @GET("/studyroom/android/user_study_rooms/detail_v2")
    RspObservable<BaseRsp<ZixiDetail>> zixiDetail(@Query("user_study_room_id") long roomId);

    @GET("/studyroom/android/user_study_rooms")
    RspObservable<BaseRsp<List<ZixiBriefInfo>>> getZixiList(
            @Query("tiku_prefix") String prefix
    );

    static ZixiKeApi create() {
        String prefix;
        if (FbAppConfig.getInstance().isTestEnv()) {
            prefix = "keapi.staging.example";
        } else {
            prefix = "keapi.service.example";
        }
        // The base URL is prefix, host and a trailing slash. Because the endpoint paths begin with
        // a slash, Retrofit resolves them from the host root.
        String baseUrl = String.format("%s%s/", UrlPrefixProvider.getPrefix(), prefix);

        return ApiServiceFactory.getInstance().create(baseUrl, ZixiKeApi.class);
    }
}
