/*
 * Builds, on the IO scheduler, one map holding a replay's episode, its parsed meta and its ticket,
 * and delivers it on the main scheduler. Both public entry points feed into load and differ only
 * in where the episode comes from: a request, or the caller's object. Each response is unwrapped
 * by data, so one that getDataWhenSuccess rejects throws and the map is not emitted.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.truman.common.data.EpisodeMeta;
import com.vallenix.android.truman.common.data.Ticket;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Loads what a replay needs: the episode (unless given), its media meta and the ticket that opens
 * it, in a map keyed by each type's simple name, on the main thread.
 */
public class EpisodeLoader {

    interface Api {
        @GET("/android/{kePrefix}/episodes/{episodeId}")
        vre<BaseRsp<Episode>> episode(@Path("kePrefix") String kePrefix, @Path("episodeId") long episodeId,
                                      @Query("bizId") long bizId, @Query("bizType") int bizType);

        @GET("/android/{kePrefix}/episodes/{episodeId}/meta")
        vre<BaseRsp<JsonElement>> meta(@Path("kePrefix") String kePrefix, @Path("episodeId") long episodeId);

        @GET("/android/{kePrefix}/episodes/{episodeId}/ticket")
        vre<BaseRsp<Ticket>> ticket(@Path("kePrefix") String kePrefix, @Path("episodeId") long episodeId);
    }

    /**
     * Asked from the factory on each call, with the host that ApiHostProvider gives at that
     * moment.
     */
    private static Api api() {
        return ApiServiceFactory.getInstance().create(ApiHostProvider.getHost(), Api.class);
    }

    public static vre<Map<String, Object>> loadById(String kePrefix, long episodeId, long bizId, int bizType) {
        // Wrapped in a Callable so that the episode request runs inside the subscription, on the
        // IO scheduler, and not when loadById is called.
        return load(kePrefix, episodeId, () -> data(api().episode(kePrefix, episodeId, bizId, bizType).c()));
    }

    public static vre<Map<String, Object>> loadWithEpisode(String kePrefix, Episode episode) {
        // episode.getId() is read here, at call time, so a null episode throws before any stream
        // exists.
        return load(kePrefix, episode.getId(), () -> episode);
    }

    private static vre<Map<String, Object>> load(String kePrefix, long episodeId, java.util.concurrent.Callable<Episode> episode) {
        return vre.<Map<String, Object>>w(e -> {
            Map<String, Object> result = new HashMap<>();
            result.put(Episode.class.getSimpleName(), episode.call());
            JsonElement metaJson = data(api().meta(kePrefix, episodeId).c());
            EpisodeMeta meta = GsonHolder.get().fromJson(metaJson, EpisodeMeta.class);
            // The raw meta JSON is kept on the parsed object, next to its typed fields.
            meta.setOriginalMeta(metaJson.toString());
            result.put(EpisodeMeta.class.getSimpleName(), meta);
            result.put(Ticket.class.getSimpleName(), data(api().ticket(kePrefix, episodeId).c()));
            // Reached only when all three steps have returned; an exception in any of them skips
            // onNext, so no partial map is emitted.
            e.onNext(result);
            e.onComplete();
        }).subscribeOn(IoScheduler.get()).observeOn(MainScheduler.get());
    }

    private static <T> T data(BaseRsp<T> rsp) throws ApiRspContentException {
        return rsp.getDataWhenSuccess();
    }
}
