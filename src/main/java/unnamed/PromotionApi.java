/*
 * Retrofit interface for GET /android/promotion, with the position as a query parameter. The
 * static getPromotion asks the factory for the service on ApiHostProvider's host on each call and
 * returns the wrapped response.
 */
package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.promotion.PromotionBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Course recommendations, by the place in the app that shows them.
 */
public interface PromotionApi {

    static vre<BaseRsp<PromotionBean>> getPromotion(String position) {
        return ApiServiceFactory.getInstance().create(ApiHostProvider.getHost(), PromotionApi.class).promotion(position);
    }

    @GET("/android/promotion")
    vre<BaseRsp<PromotionBean>> promotion(@Query("position") String position);
}
