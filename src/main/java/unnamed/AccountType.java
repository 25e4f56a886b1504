package unnamed;

/**
 * The rules of account names.
 */
public class AccountType {
    public static final int PHONE = 1;
    public static final int EMAIL = 2;

    /**
     * EMAIL for an account name with an @, else PHONE.
     */
    public static int getType(String account) {
        return account != null && account.contains("@") ? EMAIL : PHONE;
    }

    public static int detect(String account) {
        return getType(account);
    }

    /**
     * A nickname holds only Chinese characters, letters, digits and underscores.
     */
    public static boolean isValid(String nick) {
        return nick.matches("[\\u4e00-\\u9fa5A-Za-z0-9_]+");
    }
}
