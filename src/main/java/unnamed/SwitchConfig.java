package unnamed;

/**
 * Switches of the sign-up flow. A new account goes straight to the home screen
 * (RegisterMobileVerifyActivity.finishRegister), with no step after the code.
 */
public class SwitchConfig {
    private static final SwitchConfig INSTANCE = new SwitchConfig();

    public static SwitchConfig getInstance() {
        return INSTANCE;
    }

    public boolean hasFollowUpStep() {
        return false;
    }
}
