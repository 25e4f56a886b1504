package unnamed;

import com.vallenix.android.uni.feature.mkds.data.RunningJams;

/**
 * The current course's running mock exams; the same request as MkdsLogic's.
 */
public class RunningJamsLogic {
    private static final RunningJamsLogic INSTANCE = new RunningJamsLogic();

    public static RunningJamsLogic getInstance() {
        return INSTANCE;
    }

    public RunningJams getRunningJams(Object caller) throws ApiException {
        return MkdsLogic.getInstance().getRunningJams(caller);
    }
}
