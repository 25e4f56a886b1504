package unnamed;

import com.vallenix.android.business.tiku.common.logic.CourseManager;

/**
 * The current question-bank course, under the name the interview pages use.
 */
public final class TiCourseManager {

    private static final TiCourseManager INSTANCE = new TiCourseManager();

    public static TiCourseManager getInstance() {
        return INSTANCE;
    }

    public String getCurrentTiCourseSetPrefix() {
        return CourseManager.getInstance().getCurrentTiCourse();
    }
}
