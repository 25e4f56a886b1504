package unnamed;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.brower.bean.QuestionTimeBean;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.brower.bean.ZJSolutionTypeConfigBean;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.chouti.ExerciseParam;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.exercise.QuestionAudio;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

/**
 * Most endpoints wrap their result in BaseRsp. getQuestionsByIds returns the bare list.
 */
public interface InterviewQaApi {

    @jgg("interview/question/filter")
    vre<BaseRsp<List<ExerciseParam.Question>>> getFilteredQuestions(
            @wgg("questionType") int questionType,
            @wgg("quizId") int quizId,
            @wgg("structCourseId") int structCourseId,
            @wgg("structPrefix") String structPrefix,
            @wgg("subjectCourseId") int subjectCourseId,
            @wgg("subjectPrefix") String subjectPrefix
    );

    @jgg("interview/question/time")
    vre<BaseRsp<QuestionTimeBean>> getQuestionTime(@wgg("subject") long subject);

    /**
     * The "{tiCourse}" segment and the vgg name must match. ids is marked encoded = true.
     */
    @jgg("{tiCourse}/questions")
    vre<List<Question>> getQuestionsByIds(@vgg("tiCourse") String tiCoursePrefix, @wgg(value = "ids", encoded = true) String ids);

    @jgg("interview/audio/question/get/list")
    vre<BaseRsp<List<QuestionAudio>>> getAudioQuestions(@wgg("questionIds") String questionIds, @wgg("courseIds") String courseIds);

    /**
     * This path starts with "/", unlike the other paths.
     */
    @jgg("/android/config/tiku/answer/display")
    vre<BaseRsp<List<ZJSolutionTypeConfigBean>>> getSolutionDisplayConfig();

    @rgg("{tiCourse}/interview_remark/question")
    vre<BaseRsp<List<ExerciseParam.Question>>> getRemarkQuestions(@vgg("tiCourse") String tiCourse);
}
