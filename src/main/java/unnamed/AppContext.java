package unnamed;

import android.app.Application;

/**
 * The application, for code that has no context at hand: the one {@link AppHolder} keeps.
 */
public final class AppContext {

    private AppContext() {
    }

    public static Application get() {
        return AppHolder.getInstance().getApplication();
    }

    public static Application getApplication() {
        return get();
    }

    public static Application getContext() {
        return get();
    }

    public static Application getInstance() {
        return get();
    }
}
