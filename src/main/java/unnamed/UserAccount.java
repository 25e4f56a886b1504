package unnamed;

/** The signed-in user's account: the {@link UserSession}. */
public final class UserAccount {

    private UserAccount() {
    }

    public static UserSession getInstance() {
        return UserSession.getInstance();
    }
}
