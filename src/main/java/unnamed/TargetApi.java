package unnamed;

import com.vallenix.android.business.tiku.common.model.FavoriteQuiz;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/** The quizzes of a study target (exam direction and school section), each with its course set. */
public interface TargetApi {

    static TargetApi getInstance() {
        return ApiServiceFactory.getInstance().create(ApiHosts.getBaseUrl() + "/", TargetApi.class);
    }

    @GET("user_config/target_quizzes")
    vre<BaseRsp<List<FavoriteQuiz>>> getTargetQuizzes(@Query("examDirect") long examDirect, @Query("schoolSection") long schoolSection);
}
