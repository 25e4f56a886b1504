/*
 * Declares the recite endpoints as a Retrofit interface and hands out its service. Each method is
 * one request whose arguments go into the query string; the image upload also sends a multipart
 * file part. Each returns a vre of the reply, parsed as BaseRsp. get() and the other static
 * accessors build the service through the default ApiServiceFactory on the main host URL.
 */
package unnamed;

import com.vallenix.android.module.zhaojiao.kpxx.data.ReciteBookConfigListBean;

import com.google.gson.JsonElement;
import com.vallenix.android.module.zhaojiao.kpxx.data.AudioBean;
import com.vallenix.android.module.zhaojiao.kpxx.data.CardBookDetailBean;
import com.vallenix.android.module.zhaojiao.kpxx.data.CardPassBean;
import com.vallenix.android.module.zhaojiao.kpxx.data.ReciteBookBrief;
import com.vallenix.android.module.zhaojiao.kpxx.data.UserBookData;
import com.vallenix.android.module.zhaojiao.kpxx.data.UserBookStudyBean;
import com.vallenix.android.module.zhaojiao.kpxx.ui.schedule.home.bean.ScheduleBean;
import com.vallenix.android.module.zhaojiao.kpxx.ui.schedule.home.bean.ScheduleListBean;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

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

    /**
     * The leading slash makes each path absolute: Retrofit puts it right after the host of the
     * base URL and drops any path the base has.
     */
    @GET("/android/recite/schedules")
    vre<BaseRsp<ScheduleListBean>> getScheduleList(@Query("levelId") long levelId);

    @GET("/android/recite/schedule")
    vre<BaseRsp<ScheduleBean>> getScheduleDetail(@Query("levelId") long levelId, @Query("planId") int planId, @Query("userId") int userId);

    /**
     * The POST requests also carry their values as query parameters and send no body. JsonElement
     * takes whatever data the reply holds, with no fixed type.
     */
    @POST("/android/recite/schedule/start")
    vre<BaseRsp<JsonElement>> reportExerciseStart(@Query("trainCourseId") long trainCourseId, @Query("levelId") long levelId, @Query("planId") int planId);

    /**
     * The raw BaseRsp parses the reply's envelope with no data type given.
     */
    @POST("/android/recite/schedule/submit")
    vre<BaseRsp> submitSchedule(@Query("trainCourseId") long trainCourseId, @Query("levelId") long levelId, @Query("planId") long planId);

    @POST("/android/recite/answer")
    vre<BaseRsp> saveAnswer(@Query("levelId") long levelId, @Query("planId") int planId, @Query("cardId") long cardId, @Query("text") String text);

    /**
     * Same path as saveAnswer, but sent as a multipart body holding the file part; the other
     * values stay in the query.
     */
    @Multipart
    @POST("/android/recite/answer")
    vre<BaseRsp> saveAnswerWithImage(@Part MultipartBody.Part file, @Query("levelId") long levelId, @Query("planId") int planId,
                                     @Query("cardId") long cardId, @Query("text") String text);

    @GET("/android/recite/card/pass")
    vre<BaseRsp<CardPassBean>> getCardPass(@Query("cardId") long cardId, @Query("reciteBookId") long reciteBookId, @Query("sort") int sort);

    @POST("/android/recite/card/record")
    vre<BaseRsp<JsonElement>> submitPassRecord(@Query("cardId") long cardId, @Query("reciteBookId") long reciteBookId);

    @POST("/android/recite/book/study")
    vre<BaseRsp<JsonElement>> submitBookStudy(@Query("studyNum") int studyNum, @Query("reciteBookId") long reciteBookId);

    @GET("/android/recite/book/detail")
    vre<BaseRsp<CardBookDetailBean>> getCardBookDetail(@Query("reciteBookId") long reciteBookId);

    @GET("/android/recite/book/cards")
    vre<BaseRsp<CardBookDetailBean>> getBookDetail(@Query("reciteBookId") long reciteBookId);

    @GET("/android/recite/book/user")
    vre<BaseRsp<UserBookData>> getUserBookData(@Query("reciteBookId") long reciteBookId);

    @GET("/android/recite/book/user/study")
    vre<BaseRsp<UserBookStudyBean>> getUserBookStudy(@Query("reciteBookId") long reciteBookId, @Query("cardId") long cardId);

    /**
     * cardIds is sent as one query value, exactly as the caller built it.
     */
    @GET("/android/recite/audios")
    vre<BaseRsp<List<AudioBean>>> getAudios(@Query("cardIds") String cardIds);

    @POST("/android/recite/card/wrong")
    vre<BaseRsp<JsonElement>> reportWrongAnswer(@Query("reciteBookId") int reciteBookId, @Query("cardId") long cardId, @Query("rightContent") String rightContent,
                                                @Query("res") String res, @Query("userId") int userId);

    @POST("/android/recite/listen/setting")
    vre<BaseRsp<JsonElement>> reportListenSetting(@Query("speed") String speed, @Query("repeat") String repeat, @Query("time") String time);

    @POST("/android/recite/study/report")
    vre<BaseRsp<JsonElement>> reportStudy(@Query("type") int type, @Query("id") long id);

    /** The recite books of the home card for the user's exam direction, school section and position. */
    @GET("/android/recite/books/home")
    vre<BaseRsp<ReciteBookConfigListBean>> getReciteBookConfigs(@Query("examDirect") long examDirect, @Query("schoolSection") long schoolSection,
                                                                 @Query("positionId") long positionId);

    @GET("/android/recite/books")
    vre<BaseRsp<List<ReciteBookBrief>>> getBooks(@Query("subjectId") long subjectId);

    /**
     * Both accessors use the default factory (id 1), with the host worked out on each call, so the
     * test and live hosts each get their own cached Retrofit. The trailing slash is needed because
     * Retrofit rejects a base URL that does not end in one.
     */
    static CardService getCardService() {
        return ApiServiceFactory.getInstance().create(ApiHostProvider.getHost() + "/", CardService.class);
    }

    static ApiServiceProvider get() {
        return ApiServiceFactory.getInstance().create(ApiHostProvider.getHost() + "/", ApiServiceProvider.class);
    }

    /**
     * Aliases of get(); each call returns a new service proxy over the same cached Retrofit.
     */
    static ApiServiceProvider getInstance() {
        return get();
    }

    static ApiServiceProvider getApi() {
        return get();
    }
}
