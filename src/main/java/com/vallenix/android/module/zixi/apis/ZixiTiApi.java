package com.vallenix.android.module.zixi.apis;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import unnamed.ApiHosts;
import unnamed.ApiServiceFactory;
import unnamed.RspObservable;

/**
 * The question bank's side of a study room lesson: the exercise made from the lesson's sheet.
 */
public interface ZixiTiApi {

    static ZixiTiApi create() {
        return ApiServiceFactory.getInstance().create(ApiHosts.getBaseUrl() + "/", ZixiTiApi.class);
    }

    /** The user's exercise on the sheet, made on the first call; type and format as the room asks. */
    @GET("{tiCourse}/sheets/{sheetId}/exercise")
    RspObservable<BaseRsp<Exercise>> getExercise(@Path("tiCourse") String tiCourse, @Path("sheetId") long sheetId, @Query("type") int type, @Query("format") String format);

    /** Hands the exercise in. */
    @POST("{tiCourse}/exercises/{exerciseId}/submit")
    RspObservable<BaseRsp<Exercise>> submitExercise(@Path("tiCourse") String tiCourse, @Path("exerciseId") long exerciseId);
}
