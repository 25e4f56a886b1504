/*
 * Retrofit endpoints for question search. One endpoint is a text query with offset, length and
 * format paging. The other is a picture search that posts a raw request body. Both return a paged
 * QuestionRsp.
 */
package com.vallenix.android.module.zhaojiao.zjti.net;

import com.vallenix.android.module.ti.model.QuestionPage;
import com.vallenix.android.module.ti.model.QuestionRsp;
import com.vallenix.android.module.ti.net.ApiPicSearch;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import unnamed.ApiServiceFactory;
import unnamed.RspObservable;

public interface ZJApiPicSearch {

    @GET("vallenix-question-search/zj")
    RspObservable<QuestionRsp<QuestionPage>> search(@Query("q") String q,
                                                    @Query("offset") int offset,
                                                    @Query("length") int length,
                                                    @Query("format") String format);

    @POST("picSearch/zj-search")
    RspObservable<QuestionRsp<QuestionPage>> picSearch(@Body RequestBody body);

    static ZJApiPicSearch getApi() {
        // The paths here have no leading slash, so Retrofit appends them after "/android/" on the
        // shared picture-search base URL.
        return ApiServiceFactory.getInstance().create(ApiPicSearch.baseUrl + "/android/", ZJApiPicSearch.class);
    }
}
