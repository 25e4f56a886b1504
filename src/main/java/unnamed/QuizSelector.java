package unnamed;

import com.vallenix.android.business.tiku.common.model.FavoriteQuiz;
import com.vallenix.android.module.zhaojiao.zjtrainingcamp.ZJTrainingCampHomeActivity;

/** After a quiz selection, goes on with the favourite quiz that was selected. */
public class QuizSelector implements bte<QuizResponse, FavoriteQuiz> {
    private final FavoriteQuiz favoriteQuiz;

    public QuizSelector(FavoriteQuiz favoriteQuiz) {
        this.favoriteQuiz = favoriteQuiz;
    }

    @Override
    public FavoriteQuiz apply(QuizResponse quizResponse) throws Exception {
        return ZJTrainingCampHomeActivity.keepQuiz(favoriteQuiz, quizResponse);
    }
}
