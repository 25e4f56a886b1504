package unnamed;

/**
 * The login state as the start screens see it.
 */
public class UserManager {

    private static UserManager instance;

    /**
     * Starts over from the stored session, e.g. after the app's data was cleared.
     */
    public static synchronized void init() {
        instance = new UserManager();
    }

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            init();
        }
        return instance;
    }

    public boolean isLoggedIn() {
        return UserSession.getInstance().isLoggedIn();
    }
}
