package unnamed;

import com.vallenix.android.module.zhaojiao.zjinterviewqa.exercise.QuestionAudio;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The recorded readings of questions: by question and course ids, or with the question-bank
 * questions whose accessories hold them.
 */
public interface AudioApi {

    static AudioApi create() {
        return ApiServiceFactory.getInstance().create(ApiHosts.getBaseUrl() + "/", AudioApi.class);
    }

    @GET("question_audios")
    vre<BaseRsp<List<QuestionAudio>>> getQuestionAudios(@Query("question_ids") String questionIds, @Query("course_ids") String courseIds);

    @GET("{tiCourseSetPrefix}/universal/questions")
    vre<List<com.vallenix.android.business.question.data.Question>> getQuestions(@Path("tiCourseSetPrefix") String prefix, @Query("questionIds") String questionIds);
}
