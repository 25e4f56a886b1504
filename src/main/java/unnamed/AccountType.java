package unnamed;

/**
 * The rules of account names.
 */
public class AccountType {

    /**
     * A nickname holds only Chinese characters, letters, digits and underscores.
     */
    public static boolean isValid(String nick) {
        return nick.matches("[\\u4e00-\\u9fa5A-Za-z0-9_]+");
    }
}
