package unnamed;

/**
 * The kinds of account names, as AccountType tells them.
 */
public final class AccountKind {
    public static final int PHONE = AccountType.PHONE;
    public static final int EMAIL = AccountType.EMAIL;

    private AccountKind() {
    }
}
