package unnamed;

import com.vallenix.android.uni.data.course.CourseWithConfig;

/**
 * The course variants (configs) a course can be switched between: the user's stored courses of
 * the course set the course belongs to.
 */
public class CourseConfigLogic {
    private static final CourseConfigLogic INSTANCE = new CourseConfigLogic();

    public static CourseConfigLogic getInstance() {
        return INSTANCE;
    }

    /**
     * Null when the course is not among the user's stored courses.
     */
    public CourseWithConfig[] getCourseConfigs(int courseId) {
        CourseWithConfig[] courses = CourseLogic.getInstance().getCourses(UserPrefs.getInstance().getUserId());
        if (courses != null) {
            for (CourseWithConfig course : courses) {
                if (course.getId() == courseId) {
                    return courses;
                }
            }
        }
        return null;
    }
}
