package unnamed;

import com.vallenix.android.question.common.data.MixQuestionWrapper;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Questions of a course (its ti prefix), fetched by id.
 */
public final class QuestionRepository {

    interface Api {
        @GET("/android/{tiCourse}/questions")
        vre<MixQuestionWrapper> questions(@Path("tiCourse") String tiCourse, @Query("ids") String ids, @Query("format") int format);
    }

    private final String tiCourse;

    private QuestionRepository(String tiCourse) {
        this.tiCourse = tiCourse;
    }

    public static QuestionRepository of(String tiCourse) {
        return new QuestionRepository(tiCourse);
    }

    /** The questions with the comma-separated ids, in the given format. */
    public vre<MixQuestionWrapper> getQuestions(String ids, int format) {
        return ApiServiceFactory.getInstance().create(ApiHostProvider.getHost(), Api.class).questions(tiCourse, ids, format);
    }
}
