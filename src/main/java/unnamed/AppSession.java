package unnamed;

import com.vallenix.android.uni.config.UniConfig;
import com.vallenix.android.uni.data.course.Course;

/**
 * The course app's session: its setup and the user's current course.
 */
public class AppSession {
    private static final AppSession INSTANCE = new AppSession();

    public final UniConfig config = ConfigManager.getInstance().config;

    public static AppSession getInstance() {
        return INSTANCE;
    }

    /**
     * The user's current course; an empty one (id 0) while none is known.
     */
    public Course getCurrentCourse() {
        Course course = CourseManager.getInstance().getCourse(UserPrefs.getInstance().getCourseId());
        return course == null ? new Course() : course;
    }
}
