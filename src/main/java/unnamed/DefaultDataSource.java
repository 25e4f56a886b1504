/*
 * Keeps in memory the solutions put so far, by question id, and answers every answer request with
 * null and every state request with 0.
 */
package unnamed;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.question.common.data.Solution;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The data of a plain browse: the solutions as they load, no answers (state 0). */
public class DefaultDataSource implements SolutionDataSource {
    /**
     * Keyed by Solution.getId(); putting a solution whose id is already present replaces the
     * earlier one.
     */
    private final Map<Long, Solution> solutions = new HashMap<>();
    public String course;
    public List<Long> questionIds;

    public void setCourse(String course) {
        this.course = course;
    }

    public void setQuestionIds(List<Long> questionIds) {
        this.questionIds = questionIds;
    }

    @Override
    public Solution getSolution(long questionId) {
        // Null for a question whose solution has not been put yet.
        return solutions.get(questionId);
    }

    @Override
    public UserAnswer getAnswer(long questionId) {
        return null;
    }

    @Override
    public int getState(long questionId) {
        return 0;
    }

    @Override
    public void putSolution(Solution solution) {
        solutions.put(solution.getId(), solution);
    }
}
