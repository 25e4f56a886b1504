package unnamed;

import com.vallenix.android.business.tiku.common.logic.CourseManager;

/**
 * The session's current question-bank course.
 */
public final class SessionHolder {

    private static final SessionHolder INSTANCE = new SessionHolder();

    public static SessionHolder getInstance() {
        return INSTANCE;
    }

    public String getCourse() {
        return CourseManager.getInstance().getCurrentTiCourse();
    }
}
