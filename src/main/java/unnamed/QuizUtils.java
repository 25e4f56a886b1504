package unnamed;

import com.vallenix.android.business.tiku.common.model.CourseSet;

/** Whether a course set and quiz are the ones the user chose last. */
public final class QuizUtils {
    private QuizUtils() {
    }

    public static boolean isCurrentQuiz(int courseSetId, int quizId) {
        CourseSet courseSet = CourseSetCache.getInstance().getCurrentCourseSet();
        return courseSet != null && courseSet.getId() == courseSetId && AccountHolder.getInstance().getQuizId() == quizId;
    }
}
