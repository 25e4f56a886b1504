package unnamed;

import com.vallenix.android.module.zhaojiao.video.data.SigData;
import com.vallenix.android.module.zhaojiao.video.data.TimMessage;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The zhaojiao video's chat requests: the user's role in the chat, the stored messages of an
 * episode (after the last one had, from a second of the video when given) and the watch state
 * (1 started, 2 left).
 */
public interface ZJVideoApi {

    @GET("/android/zjvideo/im/sig")
    vre<BaseRsp<SigData>> getSigData();

    @GET("/android/zjvideo/episode/{zjEpisodeId}/messages")
    vre<BaseRsp<List<TimMessage>>> getMessages(@Path("zjEpisodeId") long zjEpisodeId, @Query("lastId") long lastMessageId,
                                              @Query("second") Long fromSecond);

    @POST("/android/zjvideo/episode/{zjEpisodeId}/watch")
    vre<BaseRsp<Boolean>> reportWatchState(@Path("zjEpisodeId") long zjEpisodeId, @Query("state") int state);

    static ZJVideoApi getInstance() {
        return ApiServiceFactory.getInstance().create(ApiHostProvider.getHost() + "/", ZJVideoApi.class);
    }
}
