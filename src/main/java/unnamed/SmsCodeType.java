package unnamed;

/**
 * What a code by text message is asked for; the same numbers as VerifyCodeType.
 */
public final class SmsCodeType {
    public static final int BIND_PHONE = VerifyCodeType.CHANGE_PHONE;

    private SmsCodeType() {
    }
}
