package unnamed;

import com.vallenix.android.uni.logic.CourseManager;

/**
 * Enrols the user in a mock exam of the current course (see MkdsEnrollApi).
 */
public class EnrollJamApi extends MkdsEnrollApi {
    public EnrollJamApi(int jamId) {
        super(CourseManager.getInstance().getCoursePrefix(), jamId);
    }
}
