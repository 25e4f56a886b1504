/*
 * Declares the training camp HTTP requests for Retrofit; create() builds an implementation on the
 * base URL plus a trailing slash, and the relative paths below resolve under it. Each path starts
 * with the course prefix, and each reply is a BaseRsp wrapped in vre.
 */
package com.vallenix.android.training_camp;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.training_camp.home.CampItem;
import com.vallenix.android.training_camp.home.TrainingCampViewModel;
import com.vallenix.android.training_camp.summary.CampSummaryActivity;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import unnamed.ApiHosts;
import unnamed.ApiServiceFactory;
import unnamed.vre;

/** The training camp requests: the camps of a course, a camp's detail and the summary of a camp exercise. */
public interface TrainingCampApi {

    static TrainingCampApi create() {
        return ApiServiceFactory.getInstance().create(ApiHosts.getBaseUrl() + "/", TrainingCampApi.class);
    }

    @GET("{prefix}/trainingCamp/camps")
    vre<BaseRsp<List<CampItem>>> getCamps(@Path("prefix") String prefix);

    @GET("{prefix}/trainingCamp/camps/{campId}")
    vre<BaseRsp<TrainingCampViewModel.CampDetail>> getCampDetail(@Path("prefix") String prefix, @Path("campId") long campId);

    @GET("{prefix}/trainingCamp/products/{productId}/exercises/{exerciseId}/summary")
    vre<BaseRsp<CampSummaryActivity.Summary>> getSummary(@Path("prefix") String prefix, @Path("productId") long productId,
                                                         @Path("exerciseId") long exerciseId);
}
