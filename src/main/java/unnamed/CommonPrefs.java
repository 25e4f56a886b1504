package unnamed;

import com.vallenix.android.uni.data.User;
import com.vallenix.android.uni.data.profile.QuizRange;

/**
 * The common preferences; also where the course chosen per user and course set is kept.
 */
public class CommonPrefs extends PrefStore {
    private static final CommonPrefs INSTANCE = new CommonPrefs();

    public static CommonPrefs getInstance() {
        return INSTANCE;
    }

    /**
     * The key of the course a user chose in a course set: user 12 in "gwy" gives "course.id_12_gwy".
     */
    public static String courseKey(int userId, String coursePrefix) {
        return "course.id_" + userId + "_" + coursePrefix;
    }

    /**
     * Opens the stored preferences.
     */
    public static void init() {
        getInstance().getSharedPreferences();
    }

    /**
     * When the newest version was last asked for.
     */
    public void setVersionCheckTime(long time) {
        getSharedPreferences().edit().putLong("version.check.time", time).apply();
    }

    /**
     * The exam years the user chose, as last fetched; null until then.
     */
    public QuizRange getQuizRange() {
        String json = getSharedPreferences().getString("quiz.range", null);
        return json == null ? null : GsonProvider.fromJson(json, QuizRange.class);
    }

    public void setQuizRange(QuizRange range) {
        getSharedPreferences().edit().putString("quiz.range", range.writeJson()).apply();
    }

    /**
     * The course the user chose in the course set, 0 if none (or no user).
     */
    public int getCourseId(User user, String coursePrefix) {
        return user == null ? 0 : getSharedPreferences().getInt(courseKey(user.getId(), coursePrefix), 0);
    }
}
