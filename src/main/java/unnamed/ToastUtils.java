package unnamed;

/**
 * A short message to the user; same as {@link ToastUtil#show(CharSequence)}.
 */
public class ToastUtils {

    public static void show(CharSequence text) {
        ToastUtil.show(text);
    }

    public static void showShort(CharSequence text) {
        ToastUtil.show(text);
    }

    public static void showText(CharSequence text) {
        ToastUtil.show(text);
    }

    /** An error message to the user. */
    public static void showError(CharSequence text) {
        ToastUtil.show(text);
    }

    public static void show(int textId) {
        ToastUtil.show(textId);
    }
}
