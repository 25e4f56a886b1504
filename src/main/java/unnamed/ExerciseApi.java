package unnamed;

import com.vallenix.android.uni.data.question.Exercise;

import com.vallenix.android.module.interview_qa.data.ExerciseDetail;
import com.vallenix.android.module.zhaojiao.kpxx.ui.schedule.home.data.ExerciseStatus;
import com.vallenix.android.retrofit.data.BaseRsp;

import com.vallenix.android.module.zhaojiao.zjinterviewqa.chouti.ExerciseParam;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The exercises of a question bank course (its prefix names the course).
 */
public interface ExerciseApi {

    /** The exercises of the zhaojiao host, not of one course. */
    static ExerciseApi getInstance() {
        return ApiServiceFactory.getInstance().create(ApiHosts.getBaseUrl() + "/", ExerciseApi.class);
    }

    /** A mock interview exercise made of the questions; answers its id. */
    @POST("interview_remark/create_exercises_with_zj_questions")
    vre<BaseRsp<Long>> createExercise(@Body ExerciseParam param);

    /** A mock interview exercise of one question; answers its id. */
    @POST("interview_remark/create_single_exercise")
    vre<BaseRsp<Long>> createSingleExercise(@Body ExerciseParam param);

    static ExerciseApi create(String prefix) {
        return ApiServiceFactory.getInstance().create(ApiHosts.getPrefixedUrl(prefix) + "/", ExerciseApi.class);
    }

    /** A question bank exercise with its sheet (on a course's base). */
    @GET("exercises/{exerciseId}")
    vre<Exercise> getExercise(@Path("exerciseId") int exerciseId);

    @GET("exercises/{exerciseId}/status")
    vre<ExerciseStatus> getExerciseStatus(@Path("exerciseId") long exerciseId);

    /** A mock interview exercise with its questions. */
    @GET("simulate_interviews/exercise_detail")
    vre<BaseRsp<ExerciseDetail>> getExercise(@Query("exercise_id") long exerciseId);
}
