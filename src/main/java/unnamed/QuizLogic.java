package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallenix.android.uni.data.profile.Quiz;

/**
 * The quiz a user chose in each course set (course sets with several quizzes need one).
 */
public class QuizLogic {
    private static final QuizLogic INSTANCE = new QuizLogic();
    private SharedPreferences preferences;

    public static QuizLogic getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        if (preferences == null) {
            preferences = AppRuntime.getContext().getSharedPreferences("uni_quiz", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    /**
     * The signed-in user's quiz in a course set; null if none was chosen.
     */
    public Quiz getQuiz(int courseSetId) {
        String json = prefs().getString(UserPrefs.getInstance().getUserId() + "_" + courseSetId, null);
        return json == null ? null : GsonProvider.fromJson(json, Quiz.class);
    }

    /**
     * Null forgets the user's quiz in the course set.
     */
    public void saveQuiz(int userId, int courseSetId, Quiz quiz) {
        String key = userId + "_" + courseSetId;
        if (quiz == null) {
            prefs().edit().remove(key).apply();
        } else {
            prefs().edit().putString(key, quiz.writeJson()).apply();
        }
    }
}
