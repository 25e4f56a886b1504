package unnamed;

/**
 * Whether the course sets of the session are known (CurrentCourseSetHolder holds them once they
 * are loaded).
 */
public final class SessionManager {
    private SessionManager() {
    }

    public static void init() {
    }

    public static boolean isReady() {
        return !CurrentCourseSetHolder.getInstance().courseSets.isEmpty();
    }
}
