package unnamed;

import android.content.Context;
import android.os.Bundle;

/** The plain way to run a {@link Router}: from the given context, with the request's values. */
public final class RouteDefaults {

    private RouteDefaults() {
    }

    public static boolean defaultRoute(Router router, Context context, RouteRequest request, RouteCallback callback) {
        Bundle extras = new Bundle();
        if (request.getParams() != null) {
            extras.putAll(request.getParams().getBundle());
        }
        return router.navigate(context, new RouteNavigator(context), request, extras, callback);
    }
}
