package unnamed;

/**
 * A short hint to the user.
 */
public final class HintToast {
    public static void show(String text) {
        ToastUtil.show(text);
    }
}
