package com.vallenix.android.module.zhaojiao.zjvip;

import com.vallenix.android.module.zhaojiao.zjvip.ui.pay.data.ZJFissionBean;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;
import unnamed.ApiHosts;
import unnamed.ApiServiceFactory;
import unnamed.vre;

/** The member module's requests: the invite-a-friend banner of the pay page's user header. */
public interface ZJApi {

    static ZJApi getApi() {
        return ApiServiceFactory.getInstance().create(ApiHosts.getBaseUrl() + "/", ZJApi.class);
    }

    @GET("zjvip/fission")
    vre<BaseRsp<ZJFissionBean>> getVipBanners();
}
