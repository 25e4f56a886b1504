package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zjcombo.ui.exercise.bean.ComboConfigBean;
import com.vallenix.android.zjcombo.ui.home.bean.UserInfoBean;
import com.vallenix.android.zjcombo.ui.home.bean.UserRankBean;
import com.vallenix.android.zjcombo.ui.rank.data.ComboRankBeans;
import com.vallenix.android.zjcombo.ui.rank.data.ComboRankConfigBean;

import java.util.List;

import com.vallenix.android.uni.data.question.report.ExerciseReport;

import com.vallenix.android.zjcombo.ui.exercise.bean.AnswerResultBean;
import com.vallenix.android.zjcombo.ui.exercise.bean.QuestionIdsBean;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The combo (一站到底) API: the user's hit points, the rules, and the weekly rankings.
 */
public interface ComboApi {

    static ComboApi getInstance() {
        return ApiServiceFactory.getInstance().create(ApiHostProvider.getHost(), ComboApi.class);
    }

    @GET("/android/zjcombo/user")
    vre<BaseRsp<UserInfoBean>> getUserInfo();

    @GET("/android/zjcombo/config")
    vre<BaseRsp<ComboConfigBean>> getComboConfig();

    /** The leaders of this week, for the scrolling line on the home screen. */
    @GET("/android/zjcombo/rank/top")
    vre<BaseRsp<List<UserRankBean>>> getRankList();

    /** The ranking of this week (type 1) or last week (type 2), with the user's own line. */
    @GET("/android/zjcombo/rank")
    vre<BaseRsp<ComboRankBeans>> getRank(@Query("type") int type);

    @GET("/android/zjcombo/rank/config")
    vre<BaseRsp<ComboRankConfigBean>> getRankConfig();

    /** The report of a combo exercise: how each question was answered. */
    @GET("/android/{tiCourse}/zjcombo/exercises/{exerciseId}/report")
    vre<ExerciseReport> getReport(@Path("tiCourse") String tiCourse, @Path("exerciseId") long exerciseId);

    /** Starts a round in the course: the questions to answer, one by one, and the round's id. */
    @GET("/android/{tiCourse}/zjcombo/questions")
    vre<BaseRsp<QuestionIdsBean>> getQuestionIds(@Path("tiCourse") String tiCourse);

    /** Hands in the answer to one question of a round: whether it was right, the combo so far and the reward. */
    @POST("/android/{tiCourse}/zjcombo/rounds/{mockExerciseId}/answers")
    vre<BaseRsp<AnswerResultBean>> submitAnswer(@Path("tiCourse") String tiCourse, @Path("mockExerciseId") String mockExerciseId,
                                                @Body RequestBody answer);
}
