package unnamed;

import android.content.Context;

/**
 * The application's context; same as {@link AppHolder#getContext()}.
 */
public class AppContext {

    public static Context get() {
        return AppHolder.getInstance().getContext();
    }
}
