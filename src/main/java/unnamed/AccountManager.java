package unnamed;

import com.vallenix.android.uni.data.User;

/**
 * The signed-in account.
 */
public class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    /**
     * The signed-in user; null when no one is signed in.
     */
    public User getLoginUser() {
        return UserPrefs.getInstance().getUser();
    }

    /**
     * The prefix of the account's current question-bank course.
     */
    public String getTiCourse() {
        return AppSettings.getInstance().getTiCourse();
    }
}
