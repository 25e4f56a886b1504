package unnamed;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Short messages to the user, by text or string resource.
 */
public final class ToastHelper {

    public static void show(String text) {
        ToastUtils.showShort(text);
    }

    public static void show(int resId) {
        ToastUtils.showShort(resId);
    }
}
