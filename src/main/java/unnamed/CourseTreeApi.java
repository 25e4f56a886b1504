/*
 * Retrofit service for a lecture's course tree: api() builds it on the configured host, and
 * listEpisodeNodes fetches the episode nodes of the lecture that holds an episode.
 */
package unnamed;

import com.vallenix.android.business.ke.data.EpisodeNode;
import com.vallenix.android.business.ke.data.NodeWrapper;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * A lecture's course tree: the episodes of the lecture an episode belongs to.
 */
public interface CourseTreeApi {

    static CourseTreeApi api() {
        return ApiServiceFactory.getInstance().create(ApiHostProvider.getHost(), CourseTreeApi.class);
    }

    /**
     * Parameters bind to the path by name, not by order: episodeId comes before bizId in the
     * signature but fills {episodeId}, and bizType is sent as a query parameter.
     */
    @GET("/android/{kePrefix}/lectures/{bizId}/episodes/{episodeId}/nodes")
    vre<BaseRsp<NodeWrapper<EpisodeNode>>> listEpisodeNodes(@Path("kePrefix") String kePrefix,
                                                            @Path("episodeId") long episodeId,
                                                            @Path("bizId") long bizId,
                                                            @Query("bizType") int bizType);
}
