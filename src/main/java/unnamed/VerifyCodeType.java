package unnamed;

/**
 * What a verification code is asked for.
 */
public final class VerifyCodeType {
    /**
     * To bind the signed-in user to a new phone number, which no user may have yet.
     */
    public static final int CHANGE_PHONE = 2;

    private VerifyCodeType() {
    }
}
