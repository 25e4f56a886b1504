package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Opens a link from a fragment through the app's router.
 */
public class UrlRouter {
    private static final UrlRouter INSTANCE = new UrlRouter();

    public static UrlRouter getInstance() {
        return INSTANCE;
    }

    public boolean route(Fragment fragment, RouteRequest request) {
        return Router.getInstance().route(fragment, request);
    }
}
