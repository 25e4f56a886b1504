/*
 * A single shared instance that passes the signed-in account, its user, the third-party flag and a
 * password string straight to UserPrefs for storage. It keeps no state of its own.
 */
package unnamed;

import com.vallenix.android.uni.data.User;

/**
 * The signed-in account, kept by UserPrefs.
 */
public class AccountStore {
    private static final AccountStore INSTANCE = new AccountStore();

    public static AccountStore getInstance() {
        return INSTANCE;
    }

    public void saveAccount(String account, User user, boolean thirdParty) {
        UserPrefs.getInstance().saveLoginUser(account, user, thirdParty);
    }

    public void savePassword(String encryptedPassword) {
        UserPrefs.getInstance().savePassword(encryptedPassword);
    }
}
