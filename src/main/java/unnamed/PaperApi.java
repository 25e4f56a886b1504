/*
 * Declares the Retrofit calls for a paper's parts by question type and for making an exercise on
 * one part.
 */
package unnamed;

import com.vallenix.android.module.zhaojiao.zjti.ui.papertype.data.ExerciseData;
import com.vallenix.android.module.zhaojiao.zjti.ui.papertype.data.TypeItemData;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The parts of a paper by question type, and exercises made on a part.
 */
public interface PaperApi {

    /**
     * Builds a new service on each call, with the base URL ending in "/" so the relative paths
     * below resolve under it.
     */
    static PaperApi getInstance() {
        return ApiServiceFactory.getInstance().create(ApiHosts.getBaseUrl() + "/", PaperApi.class);
    }

    @GET("zjti/papers/{id}/types")
    vre<BaseRsp<List<TypeItemData>>> getTypeList(@Path("id") long id);

    @POST("zjti/elements/{elementId}/exercise")
    vre<BaseRsp<ExerciseData>> getExercise(@Path("elementId") long elementId);
}
