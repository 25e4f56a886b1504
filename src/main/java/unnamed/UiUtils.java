package unnamed;

/**
 * Small view helpers: dp to pixels and a short message.
 */
public class UiUtils {
    public static int dp2px(int dp) {
        return DensityUtils.dp2px(dp);
    }

    public static void toast(String text) {
        ToastUtil.show(text);
    }
}
