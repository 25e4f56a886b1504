package unnamed;

import com.vallenix.android.uni.data.User;
import com.vallenix.android.uni.data.profile.Quiz;

/**
 * The signed-in user's current quiz, read from the stored user; refresh reads it again after the
 * user is saved.
 */
public class QuizManager {
    private static final QuizManager INSTANCE = new QuizManager();
    private Quiz current;

    public static QuizManager getInstance() {
        return INSTANCE;
    }

    public synchronized Quiz getCurrent() {
        if (current == null) {
            refresh();
        }
        return current;
    }

    public synchronized void refresh() {
        User user = UserPrefs.getInstance().getUser();
        current = user == null ? null : user.getQuiz();
    }
}
