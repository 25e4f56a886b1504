package com.vallenix.android.module.share.complain;

import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import unnamed.ApiHosts;
import unnamed.ApiServiceFactory;
import unnamed.RspObservable;

/**
 * Reports of users and content: the reasons to choose from for a kind of report, and the report.
 */
public interface ComplainApi {

    static ComplainApi getApi() {
        return ApiServiceFactory.getInstance().create(ApiHosts.getBaseUrl() + "/", ComplainApi.class);
    }

    @GET("complain/tags")
    RspObservable<BaseRsp<List<String>>> videoReportTags(@Query("type") int type);

    /** Reports the target (for a study room user, "lessonId_userId") for the reason. */
    @FormUrlEncoded
    @POST("complain")
    RspObservable<BaseRsp<Boolean>> videoReport(@Field("type") int type, @Field("target") String target, @Field("reason") String reason, @Field("description") String description);
}
