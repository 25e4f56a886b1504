package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.vallenix.android.uni.data.course.CourseSet;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The course sets the app offers (as last fetched from the server) and the one the signed-in user
 * is in. Without a stored choice the first course set is the current one.
 */
public class CurrentCourseSetHolder {
    private static final CurrentCourseSetHolder INSTANCE = new CurrentCourseSetHolder();

    public List<CourseSet> courseSets = new ArrayList<>();
    private SharedPreferences preferences;

    private CurrentCourseSetHolder() {
        String json = prefs().getString("course_sets", null);
        if (json != null) {
            courseSets = GsonProvider.get().fromJson(json, new TypeToken<List<CourseSet>>() {
            }.getType());
        }
    }

    public static CurrentCourseSetHolder getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        if (preferences == null) {
            preferences = AppRuntime.getContext().getSharedPreferences("course_sets", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    /**
     * Fetches the course sets from the server and stores them; runs on the calling thread.
     */
    public void load() throws ApiException {
        String url = HostConfig.getBaseUrl() + "/android/courseSets";
        List<CourseSet> fetched = (List<CourseSet>) new BaseApi(url, RequestPolicy.NORMAL) {
            @Override
            protected Object parseResult(JSONObject jsonData) {
                return GsonProvider.get().fromJson(jsonData.optJSONArray("datas").toString(), new TypeToken<List<CourseSet>>() {
                }.getType());
            }
        }.get();
        synchronized (this) {
            courseSets = fetched;
            prefs().edit().putString("course_sets", GsonProvider.toJson(fetched)).apply();
        }
    }

    /**
     * Null if no course set with the id is known.
     */
    public synchronized CourseSet getCourseSet(int id) {
        for (CourseSet courseSet : courseSets) {
            if (courseSet.getId() == id) {
                return courseSet;
            }
        }
        return null;
    }

    /**
     * The current course set; null while none is known.
     */
    public synchronized CourseSet getCurrentCourseSet() {
        CourseSet courseSet = getCourseSet(prefs().getInt("current_" + UserPrefs.getInstance().getUserId(), 0));
        if (courseSet == null && !courseSets.isEmpty()) {
            courseSet = courseSets.get(0);
        }
        return courseSet;
    }

    public CourseSet getCourseSet() {
        return getCurrentCourseSet();
    }

    /**
     * 0 while no course set is known.
     */
    public int getCurrentCourseSetId() {
        CourseSet courseSet = getCurrentCourseSet();
        return courseSet == null ? 0 : courseSet.getId();
    }

    /**
     * The current course set's prefix; null while none is known.
     */
    /**
     * The current course set's id as text (as a reminder's extra info names it).
     */
    public String getCourseSetId() {
        return String.valueOf(getCurrentCourseSetId());
    }

    public String getPrefix() {
        CourseSet courseSet = getCurrentCourseSet();
        return courseSet == null ? null : courseSet.getPrefix();
    }

    public String getCourseSetPrefix() {
        return getPrefix();
    }

    /**
     * Makes the course set the user's current one; notify sends "course.set.selected".
     */
    public void setCurrent(CourseSet courseSet, boolean notify) {
        setCurrentCourseSet(courseSet, notify);
    }

    public int getCurrentId() {
        return getCurrentCourseSetId();
    }

    public void setCurrentCourseSet(CourseSet courseSet, boolean notify) {
        prefs().edit().putInt("current_" + UserPrefs.getInstance().getUserId(), courseSet.getId()).apply();
        if (notify) {
            BroadcastHelper.send("course.set.selected");
        }
    }
}
