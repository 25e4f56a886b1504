package com.vallenix.android.question.common;

import com.vallenix.android.question.common.data.MixQuestionWrapper;

import retrofit2.http.GET;
import retrofit2.http.Query;
import unnamed.ApiHosts;
import unnamed.ApiServiceFactory;
import unnamed.RspObservable;

/**
 * The question bank of one course (its prefix, such as "jszp").
 */
public interface Api {

    static Api getApi(String tiCourse) {
        return ApiServiceFactory.getInstance().create(ApiHosts.getBaseUrl() + "/" + tiCourse + "/", Api.class);
    }

    /** The questions with the comma-joined ids, in that order, with the materials they are asked on. */
    @GET("mix_questions")
    RspObservable<MixQuestionWrapper> mixQuestionList(@Query("ids") String ids);
}
