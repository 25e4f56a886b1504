package unnamed;

import android.content.Context;

import com.vallenix.android.business.tiku.common.model.FavoriteQuiz;

import java.util.List;

/** Picks the quiz of the given course set and quiz id out of a list; null when it is not there. */
public class QuizMapper implements bte<List<FavoriteQuiz>, yre<FavoriteQuiz>> {
    private final Context context;
    private final int courseSetId;
    private final int quizId;

    public QuizMapper(Context context, int courseSetId, int quizId) {
        this.context = context;
        this.courseSetId = courseSetId;
        this.quizId = quizId;
    }

    @Override
    public yre<FavoriteQuiz> apply(List<FavoriteQuiz> quizzes) {
        for (FavoriteQuiz quiz : quizzes) {
            if (quiz.equals(courseSetId, quizId)) {
                return vre.d0(quiz);
            }
        }
        return vre.d0(null);
    }
}
