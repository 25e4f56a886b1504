package unnamed;

import com.vallenix.android.module.zhaojiao.kpxx.ui.schedule.home.data.ExerciseStatus;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The exercises of a question bank course (its prefix names the course).
 */
public interface ExerciseApi {

    static ExerciseApi create(String prefix) {
        return ApiServiceFactory.getInstance().create(ApiHosts.getPrefixedUrl(prefix) + "/", ExerciseApi.class);
    }

    @GET("exercises/{exerciseId}/status")
    vre<ExerciseStatus> getExerciseStatus(@Path("exerciseId") long exerciseId);
}
