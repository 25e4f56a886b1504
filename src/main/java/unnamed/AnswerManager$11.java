package unnamed;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.uni.data.question.UserAnswer;

import java.util.List;

/**
 * Loads the user's answers to some questions of a course from the server (see
 * AnswerManager.fetchUserAnswers), keeping them under the second course id.
 */
public class AnswerManager$11 {
    private final AnswerManager manager;
    private final int courseId;
    private final int[] questionIds;
    private final int keepCourseId;

    public AnswerManager$11(AnswerManager manager, int courseId, int[] questionIds, int keepCourseId) {
        this.manager = manager;
        this.courseId = courseId;
        this.questionIds = questionIds;
        this.keepCourseId = keepCourseId;
    }

    /**
     * Runs on the calling thread; activity is the screen waiting, or null.
     */
    public List<UserAnswer> load(FbActivity activity) throws ApiException {
        return manager.fetchUserAnswers(courseId, questionIds, keepCourseId);
    }
}
