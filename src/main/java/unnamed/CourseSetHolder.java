/*
 * Keeps the current question-bank course set as an object in preferences under section course_set,
 * key current. Each getter reads it back from there, and getCourseSetId gives 0 when nothing is
 * stored.
 */
package unnamed;

import com.vallenix.android.business.tiku.common.model.CourseSet;

/**
 * The question-bank course set of the user's current quiz.
 */
public class CourseSetHolder {

    private static final CourseSetHolder INSTANCE = new CourseSetHolder();

    public static CourseSetHolder getInstance() {
        return INSTANCE;
    }

    public void setCourseSet(CourseSet courseSet) {
        PrefUtils.putObject("course_set", "current", courseSet);
    }

    public CourseSet getCourseSet() {
        return PrefUtils.getObject("course_set", "current", CourseSet.class);
    }

    public int getCourseSetId() {
        CourseSet courseSet = getCourseSet();
        return courseSet == null ? 0 : courseSet.getId();
    }
}
