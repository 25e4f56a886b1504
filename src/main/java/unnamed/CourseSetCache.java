package unnamed;

import com.vallenix.android.business.tiku.common.model.CourseSet;

/**
 * The course set of the quiz the user chose last, kept in the preferences: CourseSetHolder's,
 * under the names these callers use.
 */
public class CourseSetCache extends CourseSetHolder {
    private static final CourseSetCache INSTANCE = new CourseSetCache();

    public static CourseSetCache getInstance() {
        return INSTANCE;
    }

    public void setCurrentCourseSet(CourseSet courseSet) {
        setCourseSet(courseSet);
    }

    public CourseSet getCurrentCourseSet() {
        return getCourseSet();
    }
}
