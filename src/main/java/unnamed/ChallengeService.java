package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zjchallenge.home.bean.ChallengeTaskListBean;
import com.vallenix.android.zjchallenge.home.bean.UserTaskDetailBean;
import com.vallenix.android.zjchallenge.rank.bean.ChallengeRankDetailBean;
import com.vallenix.android.zjchallenge.user.bean.ChallengeLevelBean;
import com.vallenix.android.zjchallenge.user.bean.ChallengeLevelBeans;
import com.vallenix.android.zjchallenge.user.bean.SummaryBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The challenge (刷题营) API: tasks on sale, the user's challenges, their levels and rankings.
 */
public interface ChallengeService {

    static ChallengeService getApi() {
        return ApiServiceFactory.getInstance().create(ApiHostProvider.getHost(), ChallengeService.class);
    }

    /** One page of the challenges on sale for the course, exam direction and school section. */
    @GET("/android/zjchallenge/tasks")
    vre<BaseRsp<ChallengeTaskListBean>> getTaskList(@Query("page") int page, @Query("coursePrefix") String coursePrefix,
                                                    @Query("examDirect") long examDirect, @Query("schoolSection") long schoolSection);

    /** The challenges the user has joined, with their progress. */
    @GET("/android/zjchallenge/user/tasks")
    vre<BaseRsp<List<UserTaskDetailBean>>> getUserTasks();

    /** One page of the challenges the user has joined, as a task list. */
    @GET("/android/zjchallenge/user/challenges")
    vre<BaseRsp<ChallengeTaskListBean>> listUserChallenges(@Query("page") int page);

    /** One page of a challenge's ranking on a date, and the user's own line. */
    @GET("/android/zjchallenge/{challengeId}/rankings")
    vre<BaseRsp<ChallengeRankDetailBean>> rankDetail(@Path("challengeId") long challengeId, @Query("page") int page,
                                                      @Query("date") String date);

    /** The user's summary of a challenge on a date, for a share picture. */
    @GET("/android/zjchallenge/share/summary")
    vre<BaseRsp<SummaryBean>> getShareSummary(@Query("date") String date, @Query("challengeId") long challengeId);

    /** Marks a level as finished. */
    @POST("/android/zjchallenge/levels/{challengeLevelId}/finish")
    vre<BaseRsp<Boolean>> finishLevel(@Path("challengeLevelId") long challengeLevelId);

    /** The user's progress in one challenge, with one entry a day. */
    @GET("/android/zjchallenge/{challengeId}/detail")
    vre<BaseRsp<UserTaskDetailBean>> getTaskDetail(@Path("challengeId") long challengeId);

    /** The levels of one day (contentId is the day's date) of a challenge. */
    @GET("/android/zjchallenge/levels")
    vre<BaseRsp<ChallengeLevelBeans>> getLevels(@Query("date") String contentId, @Query("challengeId") long challengeId);

    /** The user's check-in summary of one day of a challenge. */
    @GET("/android/zjchallenge/summary")
    vre<BaseRsp<SummaryBean>> getDaySummary(@Query("date") String contentId, @Query("challengeId") long challengeId);

    /** The user's summary of a whole challenge, for the certificate of one finished. */
    @GET("/android/zjchallenge/{challengeId}/success")
    vre<BaseRsp<SummaryBean>> getChallengeSuccess(@Path("challengeId") long challengeId);

    /** The page a share of the challenge leads to. */
    @GET("/android/zjchallenge/{challengeId}/share")
    vre<BaseRsp<String>> getShareContent(@Path("challengeId") long challengeId);

    /** Makes the exercise of a level's question sheet for a day. */
    @POST("/android/zjchallenge/{challengeId}/exercise")
    vre<BaseRsp<ChallengeLevelBean>> createLevelExercise(@Path("challengeId") long challengeId, @Query("sheetId") long sheetId,
                                                         @Query("date") String date);
}
