/*
 * Retrofit service for the member pay page's invite-a-friend offer, built through
 * ApiServiceFactory on the base URL.
 */
package unnamed;

import com.vallenix.android.module.zhaojiao.zjvip.ui.pay.data.ZJFissionBean;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;

/** The invite-a-friend offer of the member pay page. */
public interface FissionApi {

    static FissionApi getInstance() {
        // The trailing slash lets the relative path zjvip/fission resolve under the base URL
        // instead of replacing its last segment.
        return ApiServiceFactory.getInstance().create(ApiHosts.getBaseUrl() + "/", FissionApi.class);
    }

    @GET("zjvip/fission")
    vre<BaseRsp<ZJFissionBean>> getFissionInfo();
}
