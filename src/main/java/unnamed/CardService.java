/*
 * Retrofit declarations of the card-practice calls: reporting that a card was viewed or re-sorted,
 * collecting and uncollecting a card, starting a schedule, reading and posting a level's finish,
 * and making an exercise. Each card call takes the card id and the recite book id as query
 * parameters.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.vallenix.android.module.zhaojiao.kpxx.ui.bean.FinishBean;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The card practice service: views, order and collection of cards, a schedule's start and a level's
 * finish, the exercise made from a book.
 */
public interface CardService {

    @POST("/android/recite/card/view")
    vre<BaseRsp<JsonElement>> reportCardView(@Query("cardId") long cardId, @Query("reciteBookId") int reciteBookId);

    @POST("/android/recite/card/sort")
    vre<BaseRsp<JsonElement>> reportCardSort(@Query("cardId") long cardId, @Query("reciteBookId") int reciteBookId, @Query("sort") int sort);

    @POST("/android/recite/card/collect")
    vre<BaseRsp<JsonElement>> collect(@Query("cardId") long cardId, @Query("reciteBookId") int reciteBookId);

    @POST("/android/recite/card/uncollect")
    vre<BaseRsp<JsonElement>> cancelCollect(@Query("cardId") long cardId, @Query("reciteBookId") int reciteBookId);

    @POST("/android/recite/schedule/card/start")
    vre<BaseRsp<JsonElement>> reportScheduleStart(@Query("cardId") long cardId, @Query("reciteBookId") int reciteBookId);

    @GET("/android/recite/level/finish/info")
    vre<BaseRsp<FinishBean>> getLevelFinishInfo(@Query("trainCourseId") long trainCourseId, @Query("levelId") long levelId);

    /**
     * The reply is the raw BaseRsp, so its data is untyped, unlike the other calls.
     */
    @POST("/android/recite/level/finish")
    vre<BaseRsp> finishLevel(@Query("trainCourseId") long trainCourseId, @Query("levelId") long levelId, @Query("mode") int mode);

    /**
     * The only call with a path value: the caller's prefix fills the {prefix} segment and so picks
     * the URL. The reply carries a Long.
     */
    @POST("/android/{prefix}/recite/exercise")
    vre<BaseRsp<Long>> getLevelExercise(@retrofit2.http.Path("prefix") String prefix, @Query("userId") int userId, @Query("type") int type,
                                        @Query("reciteBookId") int reciteBookId);
}
