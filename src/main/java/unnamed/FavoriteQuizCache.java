package unnamed;

import com.vallenix.android.business.tiku.common.model.FavoriteQuiz;

import java.util.List;

/**
 * The user's favourite quizzes as last returned by the server.
 */
public class FavoriteQuizCache {

    private static final FavoriteQuizCache INSTANCE = new FavoriteQuizCache();

    public static FavoriteQuizCache getInstance() {
        return INSTANCE;
    }

    public void save(List<FavoriteQuiz> favoriteQuizzes) {
        PrefUtils.putObject("favorite_quiz", "list", favoriteQuizzes);
    }
}
