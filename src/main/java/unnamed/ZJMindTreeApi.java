/*
 * Declares the Retrofit request that fetches a course's mind tree for a given set, against the
 * main host.
 */
package unnamed;

import com.vallenix.android.module.zhaojiao.zjmind.data.ZJMindTreeBean;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The mind map of a course's exam points.
 */
public interface ZJMindTreeApi {
    /**
     * The leading slash resolves the path from the host root, so any path in the base URL is
     * dropped.
     */
    @GET("/android/zjmind/tree")
    vre<BaseRsp<ZJMindTreeBean>> getMindTree(@Query("courseId") int courseId, @Query("setId") int setId);

    static ZJMindTreeApi getService() {
        return ApiServiceFactory.getInstance().create(ApiHostProvider.getHost() + "/", ZJMindTreeApi.class);
    }
}
