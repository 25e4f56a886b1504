package unnamed;

import android.view.View;

/**
 * View lookups for the generated view bindings; same as {@link d50}.
 */
public class pz {

    public static View a(View source, int id, String who) {
        return d50.c(source, id, who);
    }

    public static <T> T b(View source, int id, String who, Class<T> cls) {
        return d50.d(source, id, who, cls);
    }
}
