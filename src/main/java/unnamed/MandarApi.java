package unnamed;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.mandarin.ui.home.data.HomeTypeData;
import com.vallenix.android.mandarin.ui.introduce.data.IntroduceData;
import com.vallenix.android.mandarin.ui.practise.data.SubmitBean;
import com.vallenix.android.mandarin.ui.practise.data.SyllablePractiseData;
import com.vallenix.android.mandarin.ui.report.data.ReportBean;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The mandarin (putonghua) practice service: course types, a course with its chapters, the cards
 * of a chapter, the practice papers and the scoring of a handed-in paper.
 */
public interface MandarApi {

    @GET("/android/mandarin/types")
    vre<BaseRsp<List<HomeTypeData>>> getHomeTypes();

    @GET("/android/mandarin/courses/{id}")
    vre<BaseRsp<IntroduceData>> getIntroduce(@Path("id") long id);

    /**
     * The practice paper of the given exercise type (10 is the quick practice).
     */
    @GET("/android/mandarin/paper")
    vre<BaseRsp<IntroduceData>> getIntroduceData(@Query("exerciseType") int exerciseType);

    @GET("/android/mandarin/chapters/{id}/cards")
    vre<BaseRsp<List<SyllablePractiseData>>> getSyllablePractises(@Path("id") long id);

    @POST("/android/mandarin/report")
    vre<BaseRsp<ReportBean>> submitPractise(@Body SubmitBean submitBean);

    static MandarApi getInstance() {
        return ApiServiceFactory.getInstance().create(UrlPrefixProvider.getPrefix()
                + (FbAppConfig.getInstance().isTestEnv() ? "mandarin.test-app.example" : "mandarin.app.example"), MandarApi.class);
    }
}
