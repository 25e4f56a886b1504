package unnamed;

import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** Makes a quiz of a course set the user's current one. */
public interface QuizApi {

    static QuizApi getInstance() {
        return ApiServiceFactory.getInstance().create(ApiHosts.getBaseUrl() + "/", QuizApi.class);
    }

    @PUT("{prefix}/users/quiz")
    vre<QuizResponse> selectQuiz(@Path("prefix") String prefix, @Query("quizId") int quizId);
}
