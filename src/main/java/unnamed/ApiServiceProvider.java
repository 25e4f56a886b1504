package unnamed;

import com.google.gson.JsonElement;
import com.vallenix.android.module.zhaojiao.kpxx.ui.schedule.home.bean.ScheduleBean;
import com.vallenix.android.module.zhaojiao.kpxx.ui.schedule.home.bean.ScheduleListBean;
import com.vallenix.android.retrofit.data.BaseRsp;

import okhttp3.MultipartBody;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The keypoint card (recite) service of the training camp: a level's study schedule and its steps,
 * the answers written from memory, on the main API host.
 */
public interface ApiServiceProvider {

    @GET("/android/recite/schedules")
    vre<BaseRsp<ScheduleListBean>> getScheduleList(@Query("levelId") long levelId);

    @GET("/android/recite/schedule")
    vre<BaseRsp<ScheduleBean>> getScheduleDetail(@Query("levelId") long levelId, @Query("planId") int planId, @Query("userId") int userId);

    @POST("/android/recite/schedule/start")
    vre<BaseRsp<JsonElement>> reportExerciseStart(@Query("trainCourseId") long trainCourseId, @Query("levelId") long levelId, @Query("planId") int planId);

    @POST("/android/recite/schedule/submit")
    vre<BaseRsp> submitSchedule(@Query("trainCourseId") long trainCourseId, @Query("levelId") long levelId, @Query("planId") long planId);

    @POST("/android/recite/answer")
    vre<BaseRsp> saveAnswer(@Query("levelId") long levelId, @Query("planId") int planId, @Query("cardId") long cardId, @Query("text") String text);

    @Multipart
    @POST("/android/recite/answer")
    vre<BaseRsp> saveAnswerWithImage(@Part MultipartBody.Part file, @Query("levelId") long levelId, @Query("planId") int planId,
                                     @Query("cardId") long cardId, @Query("text") String text);

    static ApiServiceProvider get() {
        return ApiServiceFactory.getInstance().create(ApiHostProvider.getHost() + "/", ApiServiceProvider.class);
    }

    static ApiServiceProvider getInstance() {
        return get();
    }

    static ApiServiceProvider getApi() {
        return get();
    }
}
