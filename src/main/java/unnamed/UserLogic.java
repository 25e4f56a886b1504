package unnamed;

/**
 * The signed-in user's data.
 */
public class UserLogic {
    private static final UserLogic INSTANCE = new UserLogic();

    /**
     * Fails unless a user is signed in.
     */
    public void checkLogin() throws NotLoginException {
        if (!UserSession.getInstance().isLoggedIn()) {
            throw new NotLoginException();
        }
    }

    public static UserLogic getInstance() {
        return INSTANCE;
    }

    /**
     * Drops what is held of the user so it is read again; userId 0 means no one is signed in.
     */
    public void reload(int userId) throws UserNotLoggedInException {
        if (userId == 0) {
            throw new UserNotLoggedInException();
        }
        UserPrefs.getInstance().refresh();
    }
}
