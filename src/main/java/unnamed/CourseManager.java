package unnamed;

import com.vallenix.android.uni.data.course.Course;
import com.vallenix.android.uni.data.course.CourseWithConfig;

/**
 * The user's courses as plain courses (see uni.logic.CourseManager, which loads them).
 */
public class CourseManager {
    private static final CourseManager INSTANCE = new CourseManager();

    public static CourseManager getInstance() {
        return INSTANCE;
    }

    /**
     * The loaded course of that id, or null.
     */
    /**
     * The courses of the course set (category), or null while they are not loaded.
     */
    public CourseWithConfig[] getCourses(int categoryId) {
        return categoryId == CurrentCourseSetHolder.getInstance().getCurrentCourseSetId()
                ? com.vallenix.android.uni.logic.CourseManager.getInstance().courses : null;
    }

    public Course getCourse(int courseId) {
        CourseWithConfig[] courses = com.vallenix.android.uni.logic.CourseManager.getInstance().courses;
        if (courses != null) {
            for (CourseWithConfig course : courses) {
                if (course.getId() == courseId) {
                    return course;
                }
            }
        }
        return null;
    }
}
