package unnamed;

import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.view.QuestionIndexView;

/** How a question was answered, for its index: not answered (or not known), right, or wrong. */
public final class QuestionStatusFactory {

    private QuestionStatusFactory() {
    }

    /** The state (a stored answer state) is not used here: the answer against the correct one decides. */
    public static QuestionIndexView.Mode create(Solution solution, Answer answer, int state) {
        if (solution == null || answer == null || !answer.isDone() || solution.correctAnswer == null) {
            return QuestionIndexView.Mode.NONE;
        }
        return GsonProvider.toJson(answer).equals(GsonProvider.toJson(solution.correctAnswer))
                ? QuestionIndexView.Mode.RIGHT : QuestionIndexView.Mode.WRONG;
    }
}
