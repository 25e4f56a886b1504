package unnamed;

import com.vallenix.android.module.interview_qa.data.ExerciseDetail;
import com.vallenix.android.module.zhaojiao.kpxx.ui.schedule.home.data.ExerciseStatus;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The exercises of a question bank course (its prefix names the course).
 */
public interface ExerciseApi {

    static ExerciseApi create(String prefix) {
        return ApiServiceFactory.getInstance().create(ApiHosts.getPrefixedUrl(prefix) + "/", ExerciseApi.class);
    }

    @GET("exercises/{exerciseId}/status")
    vre<ExerciseStatus> getExerciseStatus(@Path("exerciseId") long exerciseId);

    /** A mock interview exercise with its questions. */
    @GET("simulate_interviews/exercise_detail")
    vre<BaseRsp<ExerciseDetail>> getExercise(@Query("exercise_id") long exerciseId);
}
