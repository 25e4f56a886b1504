package unnamed;

/**
 * Where the user left a solution list (collect, note, wrong, giant, by course and keypoint), so that
 * opening it again resumes on that page. Kept per user in the app's common preferences.
 */
public class SolutionPositionStore {
    private static final SolutionPositionStore INSTANCE = new SolutionPositionStore();

    public static SolutionPositionStore getInstance() {
        return INSTANCE;
    }

    private static String key(int courseId, String source, int keypointId) {
        return "solution.position." + UserPrefs.getInstance().getUserId() + "." + courseId + "." + source + "." + keypointId;
    }

    public void save(int courseId, String source, int keypointId, int position) {
        PrefStore.getInstance().putInt(key(courseId, source, keypointId), position);
    }

    /**
     * The stored page, or -1 when none is stored.
     */
    public int get(int courseId, String source, int keypointId) {
        return PrefStore.getInstance().getInt(key(courseId, source, keypointId), -1);
    }
}
