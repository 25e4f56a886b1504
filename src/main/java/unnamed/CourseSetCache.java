package unnamed;

import com.vallenix.android.business.tiku.common.model.CourseSet;

/** The course set of the quiz the user chose last, kept in the preferences. */
public class CourseSetCache {
    private static final CourseSetCache INSTANCE = new CourseSetCache();

    public static CourseSetCache getInstance() {
        return INSTANCE;
    }

    public void setCurrentCourseSet(CourseSet courseSet) {
        PrefUtils.putObject("course_set", "current", courseSet);
    }

    public CourseSet getCurrentCourseSet() {
        return PrefUtils.getObject("course_set", "current", CourseSet.class);
    }
}
