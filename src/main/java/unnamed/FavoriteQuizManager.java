/*
 * Keeps the user's favourite quizzes. Writing goes through FavoriteQuizCache, while reading goes
 * straight to the same preference name and key ("favorite_quiz", "list"), so the two must stay in
 * step.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.vallenix.android.business.tiku.common.model.FavoriteQuiz;

import java.util.ArrayList;
import java.util.List;

/** The user's favourite quizzes as FavoriteQuizCache saved them. */
public class FavoriteQuizManager {
    private static final FavoriteQuizManager INSTANCE = new FavoriteQuizManager();

    public static FavoriteQuizManager getInstance() {
        return INSTANCE;
    }

    public void setFavoriteQuizzes(List<FavoriteQuiz> favoriteQuizzes) {
        FavoriteQuizCache.getInstance().save(favoriteQuizzes);
    }

    public List<FavoriteQuiz> getFavoriteQuizzes() {
        List<FavoriteQuiz> quizzes = PrefUtils.getObject("favorite_quiz", "list", new TypeToken<List<FavoriteQuiz>>() { }.getType());
        // When nothing is stored yet, callers get an empty, modifiable list instead of null.
        return quizzes == null ? new ArrayList<>() : quizzes;
    }
}
