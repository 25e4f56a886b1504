package unnamed;

import android.text.TextUtils;

import com.vallenix.android.business.common.model.User;

/**
 * The signed-in user, kept in memory and in preferences so it survives restarts. A tourist
 * (guest) session is a user with only an id, plus the tourist token the server issued.
 */
public class UserSession {

    private static final String FILE = "user_session";
    private static final String KEY_USER = "user";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_PHONE = "current_phone";
    private static final String KEY_TOURIST_TOKEN = "tourist_token";

    private static UserSession instance;

    private User user;

    private UserSession() {
        user = PrefUtils.getObject(FILE, KEY_USER, User.class);
    }

    public static synchronized UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    public static UserSession get() {
        return getInstance();
    }

    public static boolean isCurrentUser(long userId) {
        return getInstance().isLoggedIn() && getInstance().getUserId() == userId;
    }

    public User getUser() {
        return user;
    }

    public User getCurrentUser() {
        return user;
    }

    /**
     * Replaces the current user; null signs out and forgets the tourist token too.
     */
    public synchronized void setUser(User user) {
        this.user = user;
        if (user == null) {
            PrefUtils.remove(FILE, KEY_USER);
            PrefUtils.remove(FILE, KEY_TOURIST_TOKEN);
        } else {
            PrefUtils.putObject(FILE, KEY_USER, user);
        }
    }

    public void saveUser(User user) {
        setUser(user);
    }

    public void updateUser(User user) {
        setUser(user);
    }

    /**
     * A real (non-tourist) sign-in: stores the user and the account it signed in with.
     */
    public synchronized void saveUser(String account, User user) {
        PrefUtils.remove(FILE, KEY_TOURIST_TOKEN);
        if (!TextUtils.isEmpty(account)) {
            setAccount(account);
        }
        setUser(user);
    }

    /**
     * Starts a tourist session for the account the tourist login created.
     */
    public synchronized void saveTourist(int userId, String touristToken) {
        User tourist = new User();
        tourist.setId(userId);
        setUser(tourist);
        PrefUtils.put(FILE, KEY_TOURIST_TOKEN, touristToken);
    }

    public String getTouristToken() {
        return PrefUtils.getString(FILE, KEY_TOURIST_TOKEN, "");
    }

    public boolean isGuest() {
        return user != null && !TextUtils.isEmpty(getTouristToken());
    }

    public boolean isLoggedIn() {
        return user != null;
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    public int getUserId() {
        return user == null ? 0 : user.getId();
    }

    public String getAccount() {
        return PrefUtils.getString(FILE, KEY_ACCOUNT, "");
    }

    public void setAccount(String account) {
        PrefUtils.put(FILE, KEY_ACCOUNT, account);
    }

    public void setCurrentPhone(String phone) {
        PrefUtils.put(FILE, KEY_PHONE, phone);
    }

    public String getUserName() {
        return getAccount();
    }

    public String getNickName() {
        return user == null || user.getNickname() == null ? getUserName() : user.getNickname();
    }
}
