package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * The app's router, and the interface of route classes.
 * <p>
 * A class registered under a path (by a route table or by @Route) that implements Router is made
 * by the router for each request, gets its @PathVariable fields filled from the path, and then
 * decides in {@link #navigate(Context, RouteNavigator, RouteRequest, Bundle, RouteCallback)} what
 * to open. {@link #getInstance()} is the router itself ({@link RouterNavigator}); the default
 * methods below are its ways to open a path, a URL or a {@link RouteRequest}. They all return
 * whether something was opened.
 */
public interface Router {

    static Router getInstance() {
        return RouterNavigator.getInstance();
    }

    static Router get() {
        return RouterNavigator.getInstance();
    }

    /**
     * Handles a request. extra holds the request's values (and, for the router, the path's).
     * Returns whether the request was handled.
     */
    boolean navigate(Context context, RouteNavigator navigator, RouteRequest request, Bundle extra, RouteCallback callback);

    /** Runs {@link #navigate} from context with the request's own values. */
    default boolean navigateDefault(Context context, RouteRequest request, RouteCallback callback) {
        return RouteDefaults.defaultRoute(this, context, request, callback);
    }

    default boolean route(Context context, RouteRequest request) {
        return RouterNavigator.getInstance().navigate(context, new RouteNavigator(context), request, null, null);
    }

    /** Sends the request from a fragment, which then gets the result of a request code. */
    default boolean route(Fragment fragment, RouteRequest request) {
        Context context = fragment.getActivity();
        if (context == null) {
            return false;
        }
        return RouterNavigator.getInstance().navigate(context, new RouteNavigator(context, fragment),
                request.withTag(fragment.getTag()), null, null);
    }

    default boolean open(Context context, String url) {
        return route(context, new RouteRequest.Builder().path(url).build());
    }

    default boolean open(Context context, RouteRequest request) {
        return route(context, request);
    }

    default boolean open(Fragment fragment, String url) {
        return route(fragment, new RouteRequest.Builder().path(url).build());
    }

    default boolean open(Fragment fragment, RouteRequest request) {
        return route(fragment, request);
    }

    default boolean openRequest(Context context, RouteRequest request) {
        return route(context, request);
    }

    default boolean openPath(Context context, String path) {
        return open(context, path);
    }

    default boolean openFromFragment(Fragment fragment, String url) {
        return open(fragment, url);
    }

    default boolean openUrl(Context context, String url) {
        return open(context, url);
    }

    default boolean openUrl(Fragment fragment, String url) {
        return open(fragment, url);
    }

    default boolean openLink(Context context, String url) {
        return open(context, url);
    }

    default boolean navigateUrl(Context context, String url) {
        return open(context, url);
    }

    default boolean navigate(Context context, RouteRequest request) {
        return route(context, request);
    }

    default boolean navigate(Context context, String url, int requestCode) {
        return route(context, new RouteRequest.Builder().path(url).requestCode(requestCode).build());
    }

    default boolean navigate(Fragment fragment, String url, int requestCode) {
        return route(fragment, new RouteRequest.Builder().path(url).requestCode(requestCode).build());
    }

    default boolean openForResult(Context context, String url, int requestCode) {
        return navigate(context, url, requestCode);
    }

    default boolean openWithFlags(Context context, String url, int requestCode, int flags) {
        return route(context, new RouteRequest.Builder().path(url).requestCode(requestCode).addFlags(flags).build());
    }
}
