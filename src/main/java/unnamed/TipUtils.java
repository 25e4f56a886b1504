package unnamed;

import android.view.ViewGroup;

/**
 * A tip over a container's content (see ToastUtil.showTip).
 */
public class TipUtils {
    public static void showTip(ViewGroup container, String text) {
        ToastUtil.showTip(container, text);
    }
}
