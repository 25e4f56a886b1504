package unnamed;

/**
 * App-wide values worked out once: the status bar's height; and solutions kept in memory.
 */
public class AppCache {
    private static DisplayInfo displayInfo;
    private static final SolutionStore solutionStore = new SolutionStore();

    public static SolutionStore getSolutionStore() {
        return solutionStore;
    }

    /**
     * Solutions a screen loaded in one request, kept for its pages.
     */
    public static class SolutionStore {
        public final Solutions solutions = new Solutions();
    }

    /**
     * The solutions last stored, per user and course.
     */
    public static class Solutions {
        private final java.util.Map<String, com.vallenix.android.uni.data.question.solution.QuestionWithSolution[]> stored =
                new java.util.concurrent.ConcurrentHashMap<>();

        public void set(int userId, int courseId, com.vallenix.android.uni.data.question.solution.QuestionWithSolution[] solutions) {
            if (solutions == null) {
                stored.remove(userId + "/" + courseId);
            } else {
                stored.put(userId + "/" + courseId, solutions);
            }
        }

        public com.vallenix.android.uni.data.question.solution.QuestionWithSolution[] get(int userId, int courseId) {
            return stored.get(userId + "/" + courseId);
        }
    }

    /**
     * Works the values out if not done yet.
     */
    public static synchronized void ensureInit() {
        if (displayInfo == null) {
            displayInfo = new DisplayInfo(StatusBarUtils.getStatusBarHeight(AppRuntime.getContext()));
        }
    }

    public static DisplayInfo getDisplayInfo() {
        ensureInit();
        return displayInfo;
    }

    /**
     * The status bar's height, in pixels.
     */
    public static class DisplayInfo {
        private final int statusBarHeight;

        DisplayInfo(int statusBarHeight) {
            this.statusBarHeight = statusBarHeight;
        }

        public int getStatusBarHeight() {
            return statusBarHeight;
        }
    }
}
