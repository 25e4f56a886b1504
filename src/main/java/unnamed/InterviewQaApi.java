/*
 * Declares Retrofit endpoints for interview question data: filtered questions, answer time per
 * subject, questions by id under a course prefix, question audio, the answer display config and
 * remark questions. Every method returns vre of the parsed body, wrapped in BaseRsp except
 * getQuestionsByIds, which yields a bare list.
 */
package unnamed;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.brower.bean.QuestionTimeBean;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.brower.bean.ZJSolutionTypeConfigBean;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.chouti.ExerciseParam;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.exercise.QuestionAudio;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface InterviewQaApi {

    @GET("interview/question/filter")
    vre<BaseRsp<List<ExerciseParam.Question>>> getFilteredQuestions(
            @Query("questionType") int questionType,
            @Query("quizId") int quizId,
            @Query("structCourseId") int structCourseId,
            @Query("structPrefix") String structPrefix,
            @Query("subjectCourseId") int subjectCourseId,
            @Query("subjectPrefix") String subjectPrefix
    );

    @GET("interview/question/time")
    vre<BaseRsp<QuestionTimeBean>> getQuestionTime(@Query("subject") long subject);

    /**
     * The "{tiCourse}" segment and the @Path name must match. ids is marked encoded = true.
     */
    @GET("{tiCourse}/questions")
    vre<List<Question>> getQuestionsByIds(@Path("tiCourse") String tiCoursePrefix, @Query(value = "ids", encoded = true) String ids);

    @GET("interview/audio/question/get/list")
    vre<BaseRsp<List<QuestionAudio>>> getAudioQuestions(@Query("questionIds") String questionIds, @Query("courseIds") String courseIds);

    /**
     * The leading slash makes the path absolute, so Retrofit resolves it from the base URL's host
     * root rather than appending it to the base path.
     */
    @GET("/android/config/tiku/answer/display")
    vre<BaseRsp<List<ZJSolutionTypeConfigBean>>> getSolutionDisplayConfig();

    /**
     * A POST with no body parameter; the course prefix filled into the path is its only input.
     */
    @POST("{tiCourse}/interview_remark/question")
    vre<BaseRsp<List<ExerciseParam.Question>>> getRemarkQuestions(@Path("tiCourse") String tiCourse);
}
