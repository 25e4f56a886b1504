package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallenix.android.uni.data.User;

/**
 * The signed-in user as the course screens see it. The id comes from the session of the sign-in
 * (UserSession); the course app's own data of the user (the chosen quiz) is stored here per user.
 */
public class UserPrefs {
    private static final UserPrefs INSTANCE = new UserPrefs();
    private SharedPreferences preferences;
    private User user;

    public static UserPrefs getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        if (preferences == null) {
            preferences = AppRuntime.getContext().getSharedPreferences("uni_user", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    /**
     * 0 when no one is signed in.
     */
    public boolean isLogin() {
        return UserSession.getInstance().isLogin();
    }

    public int getUserId() {
        return UserSession.getInstance().getUserId();
    }

    public int getLoginUserId() {
        return getUserId();
    }

    public int requireUserId() throws UserNotLoggedInException {
        int userId = getUserId();
        if (userId == 0) {
            throw new UserNotLoggedInException();
        }
        return userId;
    }

    /**
     * Names the user in per-user keys.
     */
    public String getUserKey() {
        return String.valueOf(getUserId());
    }

    /**
     * The signed-in user with the course app's data; null when no one is signed in.
     */
    public synchronized User getUser() {
        int userId = getUserId();
        if (userId == 0) {
            return null;
        }
        if (user == null || user.getId() != userId) {
            String json = prefs().getString("user_" + userId, null);
            user = json == null ? new User() : GsonProvider.fromJson(json, User.class);
            user.setId(userId);
            if (user.getNickname() == null) {
                user.setNickname(UserSession.getInstance().getNickName());
            }
        }
        return user;
    }

    public User getUserInfo() {
        return getUser();
    }

    /**
     * Stores the user; its quiz is also kept as the quiz of the current course set.
     */
    public synchronized void saveUser(User user) {
        this.user = user;
        prefs().edit().putString("user_" + user.getId(), user.writeJson()).apply();
        QuizLogic.getInstance().saveQuiz(user.getId(), CurrentCourseSetHolder.getInstance().getCurrentCourseSetId(), user.getQuiz());
    }

    /**
     * A sign-in of the course screens: the session holds the user and the account it signed in
     * with (thirdParty: through a partner site), and the user is stored here.
     */
    public synchronized void saveLoginUser(String account, User user, boolean thirdParty) {
        com.vallenix.android.business.common.model.User sessionUser = new com.vallenix.android.business.common.model.User();
        sessionUser.setId(user.getId());
        UserSession.getInstance().saveUser(account, sessionUser);
        saveUser(user);
    }

    public void saveUser(String account, User user, boolean thirdParty) {
        saveLoginUser(account, user, thirdParty);
    }

    /**
     * The account name typed last, before any sign-in.
     */
    public void saveAccount(String account) {
        UserSession.getInstance().setAccount(account);
    }

    /**
     * The signed-in account's password as PasswordEncryptor made it, which the sign-in offers
     * again; empty when none is kept.
     */
    public void savePassword(String encryptedPassword) {
        prefs().edit().putString("password", encryptedPassword).apply();
    }

    public String getPassword() {
        return prefs().getString("password", "");
    }

    public void clearPassword() {
        prefs().edit().remove("password").apply();
    }

    public boolean isLoggedOut() {
        return !isLogin();
    }

    /**
     * The id of the signed-in user's quiz; 0 when none.
     */
    public int getQuizId() {
        User user = getUser();
        return user == null || user.getQuiz() == null ? 0 : user.getQuiz().getId();
    }

    /**
     * Forgets the user read so far, so the next getUser reads it again.
     */
    /**
     * The name the user signed in with (a phone or an email).
     */
    public String getAccount() {
        return UserSession.getInstance().getAccount();
    }

    public String getLoginName() {
        return getAccount();
    }

    /**
     * Signs the user out: the stored user and password are dropped.
     */
    public void logout() {
        clearUser();
        clearPassword();
    }

    /**
     * Signs the user out here: the stored user is dropped.
     */
    public synchronized void clearUser() {
        UserSession.getInstance().setUser(null);
        user = null;
    }

    public synchronized void refresh() {
        user = null;
    }

    /**
     * The course the user chose in the current course set, 0 if none.
     */
    public int getCategoryId() {
        return CurrentCourseSetHolder.getInstance().getCurrentCourseSetId();
    }

    public int getCourseId() {
        return DataSource.getPrefStore().getCourseId(getUser(), CurrentCourseSetHolder.getInstance().getPrefix());
    }
}
