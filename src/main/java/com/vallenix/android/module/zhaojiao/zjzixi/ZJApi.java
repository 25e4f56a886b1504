package com.vallenix.android.module.zhaojiao.zjzixi;

import com.vallenix.android.module.zhaojiao.zjzixi.history.bean.HistoryBean;
import com.vallenix.android.module.zixi.gridroom.data.LessonQuestions;
import com.vallenix.android.module.zixi.gridroom.data.PraiseStata;
import com.vallenix.android.module.zixi.gridroom.drill.LessonData;
import com.vallenix.android.module.zixi.roomlist.RoomsData;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import unnamed.ApiHosts;
import unnamed.ApiServiceFactory;
import unnamed.RspObservable;

/**
 * The drill study rooms: a course's room with its lessons, a room's past lessons, the lesson to
 * enter (a free one, or the one the user is in), a lesson's details and its questions.
 */
public interface ZJApi {

    static ZJApi getInstance() {
        return ApiServiceFactory.getInstance().create(ApiHosts.getBaseUrl() + "/", ZJApi.class);
    }

    static ZJApi getApi() {
        return getInstance();
    }

    @GET("zixi/exercise/rooms")
    RspObservable<BaseRsp<RoomsData>> getExerciseRoomList(@Query("coursePrefix") String coursePrefix);

    @GET("zixi/rooms/{roomId}/lessons/free")
    RspObservable<BaseRsp<LessonData>> getCanExerciseRoomDetail(@Query("topicId") long topicId, @Path("roomId") long roomId);

    @GET("zixi/rooms/{roomId}/lessons/processing")
    RspObservable<BaseRsp<LessonData>> getExerciseOnProcessingLesson(@Path("roomId") long roomId);

    @GET("zixi/rooms/{roomId}/lessons")
    RspObservable<BaseRsp<HistoryBean>> getHistory(@Path("roomId") long roomId, @Query("start") long start, @Query("len") int len);

    @GET("zixi/lessons/{lessonId}")
    RspObservable<BaseRsp<LessonData>> getExerciseRoomDetail(@Path("lessonId") long lessonId);

    @GET("zixi/lessons/{lessonId}/questions")
    RspObservable<BaseRsp<LessonQuestions>> getExerciseQuestions(@Path("lessonId") long lessonId, @Query("type") int type);

    /** How many praises each user of the lesson got, and whether this user praised them. */
    @GET("zixi/lessons/{lessonId}/praise/stat")
    RspObservable<BaseRsp<List<PraiseStata>>> getExerciseRoomPriseStat(@Path("lessonId") long lessonId);

    /** Praises a user of a lesson (status "1") or takes the praise back ("-1"). */
    @POST("zixi/lessons/praise")
    RspObservable<BaseRsp<Boolean>> praiseExerciseRoomUser(@Body Map<String, Object> praise);
}
