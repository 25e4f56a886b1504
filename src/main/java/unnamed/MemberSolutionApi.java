package unnamed;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;
import retrofit2.http.Query;

/** The media of a question's member solution: its video, its demonstration episode, whether it is free. */
public interface MemberSolutionApi {

    static MemberSolutionApi getInstance() {
        return ApiServiceFactory.getInstance().create(ApiHosts.getBaseUrl() + "/", MemberSolutionApi.class);
    }

    /** source names the video service ("txy" for the cloud videos); null for the member video. */
    @GET("member/solution/media")
    vre<BaseRsp<SolutionMedia>> getSolutionMedia(@Query("tiCourse") String tiCourse, @Query("questionId") long questionId, @Query("source") String source);

    class SolutionMedia extends BaseData {
        public MediaMeta video;
        public Episode episode;
        public MediaMeta episodeMeta;
        public boolean free;
    }
}
