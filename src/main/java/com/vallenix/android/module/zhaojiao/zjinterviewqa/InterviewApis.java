/*
 * Retrofit interface for interview practice exercises. It covers creating an exercise from
 * selected questions, fetching today's summary and an exercise's detail, uploading an answer as a
 * multipart part, and submitting the exercise. The two factories differ only in the base URL the
 * relative paths resolve against.
 */
package com.vallenix.android.module.zhaojiao.zjinterviewqa;

import com.vallenix.android.module.interview_qa.data.ExerciseDetail;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.chouti.ExerciseParam;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.description.ExerciseSummary;
import com.vallenix.android.retrofit.data.BaseRsp;

import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import unnamed.ApiHosts;
import unnamed.ApiServiceFactory;
import unnamed.RspObservable;
import unnamed.vre;

public interface InterviewApis {
    /**
     * Retrofit needs a base URL ending in a slash so that the relative paths below append to it
     * instead of replacing its last segment.
     */
    static InterviewApis create() {
        return ApiServiceFactory.getInstance().create(ApiHosts.getBaseUrl() + "/", InterviewApis.class);
    }

    /**
     * Same as create, but resolved against the host prefixed for the given tiku.
     */
    static InterviewApis createWithPrefix(String tiku) {
        return ApiServiceFactory.getInstance().create(String.format("%s/", ApiHosts.getPrefixedUrl(tiku)), InterviewApis.class);
    }

    /**
     * The parameter object is serialized as the request body, and the response data is a Long.
     */
    @POST("interview_remark/create_exercises_with_zj_questions")
    RspObservable<BaseRsp<Long>> createExercise(@Body ExerciseParam param);

    /**
     * The tiku prefix is sent as a query parameter, not as part of the host.
     */
    @GET("interview_remark/get_today_exercise")
    RspObservable<BaseRsp<ExerciseSummary>> getExerciseSummary(@Query("tiku_prefix") String tiku);

    /**
     * Looks up one exercise by its id, passed as the exercise_id query.
     */
    @GET("simulate_interviews/exercise_detail")
    RspObservable<BaseRsp<ExerciseDetail>> getExerciseDetail(@Query("exercise_id") long exerciseId);

    /** Uploads the recorded answer (type 1: video) of a question of the exercise. */
    @Multipart
    @POST("simulate_interviews/answer")
    vre<BaseRsp<Boolean>> answer(@Query("exercise_id") long exerciseId, @Query("question_id") long questionId,
                                 @Query("answer_time") long answerTime, @Query("type") int type, @Part MultipartBody.Part video);

    /** Hands in the exercise for correction. */
    @POST("simulate_interviews/submit")
    vre<BaseRsp<Boolean>> submit(@Query("exercise_id") long exerciseId);
}
