/*
 * Retrofit interface: each method maps to one path under /android/zjvideo and wraps its reply in
 * BaseRsp. Callers get an implementation from get() and then call the request methods on it.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.vallenix.android.module.zhaojiao.video.column.bean.ColumnItemBean;
import com.vallenix.android.module.zhaojiao.video.data.EpisodeInfo;
import com.vallenix.android.module.zhaojiao.video.data.MaterialInfoBean;
import com.vallenix.android.module.zhaojiao.video.data.RemindBean;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The video home's requests: the columns' episodes of a home page, a reminder for an episode,
 * an episode, its handout and the page's extra data.
 */
public interface VideoApi {

    /**
     * Asks ApiServiceFactory for an implementation on every call, using whatever host
     * ApiHostProvider returns at that moment.
     */
    static VideoApi get() {
        return ApiServiceFactory.getInstance().create(ApiHostProvider.getHost(), VideoApi.class);
    }

    /**
     * The id fills the {episodeId} path segment, so 42 gives /android/zjvideo/material/42.
     */
    @GET("/android/zjvideo/material/{episodeId}")
    vre<BaseRsp<MaterialInfoBean>> getMaterialInfo(@Path("episodeId") int episodeId);

    /**
     * The section id fills the path segment in the same way.
     */
    @GET("/android/zjvideo/episode/{sectionId}")
    vre<BaseRsp<EpisodeInfo>> getEpisodeInfo(@Path("sectionId") long sectionId);

    @GET("/android/zjvideo/columns")
    vre<BaseRsp<List<ColumnItemBean>>> getColumns(@Query("episodeId") long episodeId, @Query("homePage") int homePage,
                                                  @Query("userColId") long userColId);

    /**
     * A POST that carries both ids as query parameters, with no body.
     */
    @POST("/android/zjvideo/remind")
    vre<BaseRsp<RemindBean>> getRemind(@Query("episodeId") long episodeId, @Query("columnId") long columnId);

    @GET("/android/zjvideo/extra")
    vre<BaseRsp<JsonElement>> getExtraData(@Query("name") String name, @Query("homePage") int homePage,
                                           @Query("branchCode") String branchCode);
}
