package com.vallenix.android.module.zhaojiao.zjzixi;

import com.vallenix.android.module.zhaojiao.zjzixi.roomlist.bean.UserInfoBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import unnamed.ApiHosts;
import unnamed.ApiServiceFactory;
import unnamed.RspObservable;

/**
 * The question bank's user lookups used by the drill study rooms.
 */
public interface TiApi {

    static TiApi getInstance() {
        return ApiServiceFactory.getInstance().create(ApiHosts.getBaseUrl() + "/", TiApi.class);
    }

    static TiApi getApi() {
        return getInstance();
    }

    /** The public profiles of the users with the comma-separated ids, by id. */
    @GET("{tiCourse}/users")
    RspObservable<Map<Long, UserInfoBean>> getUserInfosByIds(@Path("tiCourse") String tiCourse, @Query("ids") String ids);
}
