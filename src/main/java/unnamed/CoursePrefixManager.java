package unnamed;

import com.vallenix.android.uni.logic.CourseManager;

/**
 * The current course ({@link CourseManager}), under the name some screens use.
 */
public final class CoursePrefixManager {

    public static CourseManager getInstance() {
        return CourseManager.getInstance();
    }
}
