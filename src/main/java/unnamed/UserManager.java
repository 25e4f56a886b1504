package unnamed;

import com.vallenix.android.business.common.model.PicUrls;

/**
 * The login state as the start screens see it.
 */
public class UserManager {

    private static UserManager instance;

    /**
     * Replaces the instance with a new one. It keeps no state of its own (the login state is read
     * from UserSession, which the caller resets itself), so nothing else is cleared.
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

    private final PicUrls picUrls = new PicUrls();

    /** The user's pictures as last set; the flag is the caller's wish to refresh, which has no source here. */
    public PicUrls getPicUrls(boolean refresh) {
        return picUrls;
    }

    public boolean isLoggedIn() {
        return UserSession.getInstance().isLoggedIn();
    }

    /**
     * Another user's nickname as loaded by UserInfoManager (loaded on first ask).
     */
    public String getNickname(int userId) {
        return UserInfoManager.getInstance().getUserName(userId);
    }

    public void addListener(UserListListener listener) {
        UserInfoManager.getInstance().register(listener);
    }

    public void removeListener(UserListListener listener) {
        UserInfoManager.getInstance().unregister(listener);
    }
}
