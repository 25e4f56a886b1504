package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallenix.android.uni.data.course.CourseWithConfig;

import org.json.JSONObject;

/**
 * The courses of the current course set: fetched from the server (for the user's quiz) and kept
 * per user and course set for the next start.
 */
public class CourseLogic {
    private static final CourseLogic INSTANCE = new CourseLogic();
    private SharedPreferences preferences;

    public static CourseLogic getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        if (preferences == null) {
            preferences = AppRuntime.getContext().getSharedPreferences("uni_courses", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    private static String key(int userId, String coursePrefix) {
        return userId + "_" + coursePrefix;
    }

    /**
     * The stored courses of the user in the current course set; null if none are stored.
     */
    public CourseWithConfig[] getCourses(int userId) {
        String json = prefs().getString(key(userId, CurrentCourseSetHolder.getInstance().getPrefix()), null);
        return json == null ? null : GsonProvider.fromJson(json, CourseWithConfig[].class);
    }

    /**
     * Fetches the courses of the current course set for a quiz (0: the set's general list) and
     * stores them for the signed-in user. The course sets are fetched first if none are known.
     * Runs on the calling thread.
     */
    public CourseWithConfig[] fetchCourses(int quizId) throws ApiException {
        CurrentCourseSetHolder holder = CurrentCourseSetHolder.getInstance();
        if (holder.getPrefix() == null) {
            holder.load();
        }
        String prefix = holder.getPrefix();
        if (prefix == null) {
            throw new ApiException("the server offers no course set");
        }
        String url = HostConfig.getBaseUrl() + "/android/" + prefix + "/courses?quizId=" + quizId;
        CourseWithConfig[] courses = (CourseWithConfig[]) new BaseApi(url, RequestPolicy.NORMAL) {
            @Override
            protected Object parseResult(JSONObject jsonData) {
                return GsonProvider.fromJson(jsonData.optJSONArray("datas").toString(), CourseWithConfig[].class);
            }
        }.get();
        prefs().edit().putString(key(UserPrefs.getInstance().getUserId(), prefix), GsonProvider.toJson(courses)).apply();
        return courses;
    }
}
