package com.vallenix.android.module.zhaojiao.zjzixi;

import com.vallenix.android.module.zhaojiao.zjzixi.history.bean.HistoryBean;
import com.vallenix.android.module.zixi.gridroom.data.LessonQuestions;
import com.vallenix.android.module.zixi.gridroom.drill.LessonData;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import unnamed.ApiHosts;
import unnamed.ApiServiceFactory;
import unnamed.RspObservable;

/**
 * The drill study rooms: a room's past lessons, a lesson's details and its questions.
 */
public interface ZJApi {

    static ZJApi a() {
        return ApiServiceFactory.getInstance().create(ApiHosts.getBaseUrl() + "/", ZJApi.class);
    }

    @GET("zixi/rooms/{roomId}/lessons")
    RspObservable<BaseRsp<HistoryBean>> getHistory(@Path("roomId") long roomId, @Query("start") long start, @Query("len") int len);

    @GET("zixi/lessons/{lessonId}")
    RspObservable<BaseRsp<LessonData>> getExerciseRoomDetail(@Path("lessonId") long lessonId);

    @GET("zixi/lessons/{lessonId}/questions")
    RspObservable<BaseRsp<LessonQuestions>> getExerciseQuestions(@Path("lessonId") long lessonId, @Query("type") int type);
}
