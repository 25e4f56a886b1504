package unnamed;

/**
 * The exercise the user has in each mock exam (kept for the signed-in user), so that leaving and
 * entering the exam again goes on with the same exercise.
 */
public class MkdsProgressManager {
    private static final MkdsProgressManager INSTANCE = new MkdsProgressManager();

    public static MkdsProgressManager getInstance() {
        return INSTANCE;
    }

    private static String key(int mkdsId) {
        return "mkds.exercise." + mkdsId;
    }

    /**
     * 0 when the user has no exercise in the exam yet.
     */
    public int getExerciseId(int mkdsId) {
        String value = CacheManager.getInstance().get(key(mkdsId), true);
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setExerciseId(int mkdsId, int exerciseId) {
        CacheManager.getInstance().put(key(mkdsId), String.valueOf(exerciseId), true);
    }
}
