/*
 * Declares the Retrofit request for a lecture SPU's promotion, built against the base URL that
 * ApiHosts supplies.
 */
package unnamed;

import com.vallenix.android.module.zhaojiao.zjke.ui.detail.bean.PromotionBean;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;
import retrofit2.http.Path;

/** The zhaojiao lecture requests: the promotion of a lecture SPU. */
public interface ZJKeApi {

    static ZJKeApi getInstance() {
        return ApiServiceFactory.getInstance().create(ApiHosts.getBaseUrl() + "/", ZJKeApi.class);
    }

    /**
     * Because the path has no leading slash, Retrofit resolves it under the base URL's own path
     * instead of at the host root.
     */
    @GET("zjke/lecturespus/{lectureSPUId}/promotion")
    vre<BaseRsp<PromotionBean>> getPromotion(@Path("lectureSPUId") long lectureSPUId);
}
