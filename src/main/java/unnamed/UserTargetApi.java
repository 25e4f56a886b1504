package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zjhome.zjreport.data.ZJReportBean;
import com.vallenix.android.zjhome.zjreport.data.ZJReportSevenBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The user's study reports of a course (the ti course prefix), and the challenge center of a target.
 */
public interface UserTargetApi {

    static UserTargetApi getInstance() {
        return ApiServiceFactory.getInstance().create(ApiHostProvider.getHost(), UserTargetApi.class);
    }

    @GET("/android/{tiCourse}/zjuser/report")
    vre<BaseRsp<ZJReportBean>> getUserReport(@Path("tiCourse") String tiCourse, @Query("quizId") int quizId);

    /** The challenge sale center of an exam direction and school section; 0 when there is none. */
    @GET("/android/zjchallenge/center")
    vre<BaseRsp<Integer>> getChallengeCenterId(@Query("examDirect") long examDirect, @Query("schoolSection") long schoolSection);

    @GET("/android/{tiCourse}/zjuser/report/seven")
    vre<BaseRsp<List<ZJReportSevenBean>>> getSevenDayReport(@Path("tiCourse") String tiCourse);
}
