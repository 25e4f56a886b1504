package unnamed;

import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.business.tiku.common.model.CourseSet;

/**
 * The current lecture (ke) course set and question-bank course, as paths use them.
 */
public class AppSettings {

    private static final AppSettings INSTANCE = new AppSettings();

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    public void setKeCourseSet(CourseSet keCourseSet) {
        PrefUtils.putObject("course_set", "ke_current", keCourseSet);
    }

    /**
     * The lecture course set's prefix, e.g. for "/%s/lecture/mine"; null when none is chosen.
     */
    public String getCoursePrefix() {
        CourseSet keCourseSet = PrefUtils.getObject("course_set", "ke_current", CourseSet.class);
        return keCourseSet == null ? null : keCourseSet.getPrefix();
    }

    /**
     * The prefix of the current question-bank course.
     */
    public String getTiCourse() {
        return CourseManager.getInstance().getCurrentTiCourse();
    }
}
