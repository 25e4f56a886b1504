package unnamed;

/**
 * What a texted verification code is for: a new account's phone (which must be free) or a
 * forgotten password (the phone's account must exist).
 */
public final class VerifyType {
    public static final int REGISTER = 1;
    public static final int RETRIEVE = 3;

    private VerifyType() {
    }
}
