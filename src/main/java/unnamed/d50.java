package unnamed;

import android.view.View;

/**
 * View lookups for the generated view bindings; same as {@link ViewUtils}.
 */
public class d50 {

    public static View c(View source, int id, String who) {
        return ViewUtils.findRequiredView(source, id, who);
    }

    public static <T> T d(View source, int id, String who, Class<T> cls) {
        return ViewUtils.findRequiredViewAsType(source, id, who, cls);
    }
}
