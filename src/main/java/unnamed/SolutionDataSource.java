package unnamed;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.question.common.data.Solution;

/** What a browse screen knows of its questions: solutions loaded, the user's answers, their states. */
public interface SolutionDataSource {
    Solution getSolution(long questionId);

    UserAnswer getAnswer(long questionId);

    int getState(long questionId);

    void putSolution(Solution solution);
}
