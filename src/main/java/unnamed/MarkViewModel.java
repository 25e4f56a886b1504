/*
 * Holds one episode's mark context (course path segment, episode, biz id and biz type) and posts
 * new marks through a Retrofit Api built on ApiHosts' base URL. Factory passes those four values
 * in, since ViewModelProvider can't supply constructor arguments itself. canMark compares a timing
 * with the last one sent, and addMark records that timing, posts the form and toasts the outcome.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The user's marks on an episode's video: type 1 back, 2 forward, 3 a note; timing in ms of the
 * video. A new mark needs 5 seconds between it and the last one.
 */
public class MarkViewModel extends ViewModel {
    public static final long MIN_GAP_MS = 5000;

    public static class Mark {
        public long id;
        public int type;
        public long questionId;
        public long timing;
        public String content;
    }

    public interface Api {
        /**
         * A new Retrofit service is built on each call. The trailing slash lets the relative paths
         * below resolve under the base URL.
         */
        static Api create() {
            return ApiServiceFactory.getInstance().create(ApiHosts.getBaseUrl() + "/", Api.class);
        }

        /**
         * bizId and bizType are boxed, so passing null leaves that query parameter out of the
         * request.
         */
        @GET("{keCourse}/episodes/{episodeId}/marks")
        Call<BaseRsp<List<Mark>>> list(@Path("keCourse") String keCourse, @Path("episodeId") long episodeId,
                @Query("biz_id") Long bizId, @Query("biz_type") Integer bizType);

        @FormUrlEncoded
        @POST("{keCourse}/episodes/{episodeId}/marks")
        Call<BaseRsp<Mark>> add(@Path("keCourse") String keCourse, @Path("episodeId") long episodeId,
                @Query("biz_id") long bizId, @Query("biz_type") int bizType, @Field("type") int type,
                @Field("questionId") long questionId, @Field("timing") long timing, @Field("content") String content);
    }

    public static class Factory implements ViewModelProvider.Factory {
        private final String keCourse;
        private final long episodeId;
        private final long bizId;
        private final int bizType;

        public Factory(String keCourse, long episodeId, long bizId, int bizType) {
            this.keCourse = keCourse;
            this.episodeId = episodeId;
            this.bizId = bizId;
            this.bizType = bizType;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // The factory returns a MarkViewModel whatever modelClass is asked for, hence the
            // unchecked cast.
            return (T) new MarkViewModel(keCourse, episodeId, bizId, bizType);
        }
    }

    private final String keCourse;
    private final long episodeId;
    private final long bizId;
    private final int bizType;
    /**
     * Starts at -5000 so a first mark at timing 0 passes canMark, since |0 - (-5000)| = 5000.
     */
    private long lastTiming = -MIN_GAP_MS;

    public MarkViewModel(String keCourse, long episodeId, long bizId, int bizType) {
        this.keCourse = keCourse;
        this.episodeId = episodeId;
        this.bizId = bizId;
        this.bizType = bizType;
    }

    public boolean canMark(long timing) {
        // The difference is absolute, so seeking backward counts too. With the last mark at 20000,
        // 16000 fails (gap 4000) and 25000 passes (gap 5000).
        return Math.abs(timing - lastTiming) >= MIN_GAP_MS;
    }

    public void addMark(int type, long questionId, long timing) {
        addMark(type, questionId, timing, "");
    }

    public void addMark(int type, long questionId, long timing, String content) {
        // The timing is recorded before the request is sent, so a mark that fails to save still
        // sets the gap. addMark does not call canMark itself.
        lastTiming = timing;
        Api.create().add(keCourse, episodeId, bizId, bizType, type, questionId, timing, content).enqueue(new Callback<BaseRsp<Mark>>() {
            @Override
            public void onResponse(Call<BaseRsp<Mark>> call, Response<BaseRsp<Mark>> response) {
                // A non-2xx HTTP reply shows the failure toast; a 2xx reply counts as marked
                // without the body being read.
                ToastUtils.show(response.isSuccessful() ? "已标记" : "标记失败");
            }

            @Override
            public void onFailure(Call<BaseRsp<Mark>> call, Throwable t) {
                ToastUtils.show("标记失败");
            }
        });
    }
}
