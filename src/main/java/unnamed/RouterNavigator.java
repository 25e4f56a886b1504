package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.model.RouteMeta;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The router: resolves a path against the registered routes (RouteTables, loaded on first use)
 * and opens the best match.
 * <p>
 * Priority: the number in a RouteMeta / @Route is a rank, and the SMALLEST number wins. The
 * tables show it: "/shenlun/mkds/{mkdsId}/report" (1) sits beside the generic
 * "/{tiCourse}/mkds/{mkdsId}/report" (Integer.MAX_VALUE), "/{tiCourse:shenlun}/mkds/{jamId}/question"
 * (100) beside the generic question route (Integer.MAX_VALUE), and the zhaojiao screens that
 * replace a shared module's screen under the same path (ZJEnrollActivity over EnrollActivity,
 * OfflineActivityZ over OfflineActivity) carry 1 where the shared one has the default
 * Integer.MAX_VALUE. The special entry only ever opens if the smaller number wins. Between equal
 * numbers the template with more literal text wins, then the one registered first.
 * <p>
 * An http(s) URL is matched only against the web-page templates ("/web/..." and "/#/...", e.g.
 * "https://host/#/coursespu/ke/12"), so that other sites' pages never open a screen by chance.
 * <p>
 * What a matched route gets: the query parameters, then the path's {name} values (as Strings, the
 * path's value winning over a value of the same name), on top of the values put on the request.
 * An Activity gets them as Intent extras; its @PathVariable / @RequestParam fields are filled from
 * those extras, converted to the field's type, when it is created. A Router class is made, its
 * fields filled the same way, and asked to navigate. A scheme link ("scheme://host/path?q") is
 * matched as "/host/path?q". A web URL that matches no route opens "/browser" with the URL as
 * "url", or the system browser when no "/browser" route exists.
 */
public class RouterNavigator implements Router {

    private static final String TAG = "Router";
    private static final RouterNavigator INSTANCE = new RouterNavigator();

    private final List<RouteMeta> routes = new ArrayList<>();
    private boolean loaded;
    private Application injectingApp;

    public static RouterNavigator getInstance() {
        return INSTANCE;
    }

    /** Registers more routes (besides those RouteTables lists). */
    public synchronized void addRoutes(List<RouteMeta> metas) {
        routes.addAll(metas);
        sort();
    }

    private synchronized List<RouteMeta> routes() {
        if (!loaded) {
            loaded = true;
            routes.addAll(RouteTables.load());
            sort();
        }
        return routes;
    }

    private void sort() {
        // A stable sort: equal routes keep their registration order.
        Collections.sort(routes, (a, b) -> a.getPriority() != b.getPriority()
                ? Integer.compare(a.getPriority(), b.getPriority())
                : Integer.compare(b.getLiteralLength(), a.getLiteralLength()));
    }

    @Override
    public boolean navigate(Context context, RouteNavigator navigator, RouteRequest request, Bundle extra, RouteCallback callback) {
        boolean handled = false;
        try {
            handled = dispatch(context, navigator, request, extra);
        } catch (Exception e) {
            Log.e(TAG, "route failed: " + request, e);
        }
        if (callback != null) {
            callback.onRouteResult(request, handled);
        }
        return handled;
    }

    private boolean dispatch(Context context, RouteNavigator navigator, RouteRequest request, Bundle extra) throws Exception {
        String url = request == null ? null : request.getUrl();
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        watchActivities(context);
        Match match = resolve(url);
        if (match == null) {
            if (isWeb(url)) {
                return openWeb(context, navigator, request, url);
            }
            Log.w(TAG, "no route for " + url);
            return false;
        }

        Bundle extras = new Bundle();
        if (request.getParams() != null) {
            extras.putAll(request.getParams().getBundle());
        }
        if (extra != null) {
            extras.putAll(extra);
        }
        for (Map.Entry<String, String> e : match.query.entrySet()) {
            extras.putString(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, String> e : match.values.entrySet()) {
            extras.putString(e.getKey(), e.getValue());
        }

        Class<?> clazz = match.meta.getClazz();
        if (Router.class.isAssignableFrom(clazz)) {
            Router router = (Router) clazz.getDeclaredConstructor().newInstance();
            inject(router, extras);
            return router.navigate(context, navigator, request, extras, null);
        }
        if (Activity.class.isAssignableFrom(clazz)) {
            Intent intent = new Intent(context, clazz);
            intent.putExtras(extras);
            intent.addFlags(request.getFlags());
            String tag = request.getParams() != null ? request.getParams().getTag() : null;
            navigator.startActivity(intent, request.getRequestCode(), tag);
            return true;
        }
        Log.w(TAG, "cannot open " + clazz.getName() + " for " + url);
        return false;
    }

    private boolean openWeb(Context context, RouteNavigator navigator, RouteRequest request, String url) {
        if (resolve("/browser") != null) {
            RouteRequest browser = new RouteRequest.Builder().path("/browser").param("url", url)
                    .requestCode(request.getRequestCode()).addFlags(request.getFlags()).build();
            return navigate(context, navigator, browser, null, null);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        navigator.startActivity(intent, -1, null);
        return true;
    }

    /** Templates of web pages the app shows itself: "/web/..." and "/#/..." (a hash-routed page). */
    private static boolean isWebTemplate(String template) {
        return template.startsWith("/web/") || template.startsWith("/#/");
    }

    private static boolean isWeb(String url) {
        return url.startsWith("http://") || url.startsWith("https://");
    }

    private Match resolve(String url) {
        String path;
        String query;
        int scheme = url.indexOf("://");
        if (scheme > 0 && url.substring(0, scheme).matches("[A-Za-z][A-Za-z0-9+.-]*")) {
            Uri uri = Uri.parse(url);
            String uriPath = uri.getPath() == null ? "" : uri.getPath();
            query = uri.getEncodedQuery();
            if (isWeb(url)) {
                path = uriPath;
                String fragment = uri.getEncodedFragment();
                if (fragment != null) {
                    // "https://host/#/page/1?a=b": the page and its query are in the fragment.
                    int q = fragment.indexOf('?');
                    if (q >= 0) {
                        query = TextUtils.isEmpty(query) ? fragment.substring(q + 1) : query + "&" + fragment.substring(q + 1);
                        fragment = fragment.substring(0, q);
                    }
                    path = (path.endsWith("/") ? path : path + "/") + "#" + fragment;
                }
            } else {
                path = "/" + (uri.getHost() == null ? "" : uri.getHost()) + uriPath;
            }
        } else {
            int q = url.indexOf('?');
            path = q < 0 ? url : url.substring(0, q);
            query = q < 0 ? null : url.substring(q + 1);
            int hash = query == null ? -1 : query.indexOf('#');
            if (hash >= 0) {
                query = query.substring(0, hash);
            }
        }
        if (!path.startsWith("/")) {
            path = "/" + path;
        }
        while (path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        boolean web = isWeb(url);
        for (RouteMeta meta : routes()) {
            if (web && !isWebTemplate(meta.getPath())) {
                continue;
            }
            Map<String, String> values = meta.match(path);
            if (values != null) {
                return new Match(meta, values, parseQuery(query));
            }
        }
        return null;
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        if (TextUtils.isEmpty(query)) {
            return map;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(key), decode(value));
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /**
     * From now on fills every activity's @PathVariable / @RequestParam fields from its extras as
     * it is created (inside its super.onCreate). Done on the first route; the Application may call
     * it at start so that screens opened by plain Intents get their fields too.
     */
    public synchronized void watchActivities(Context context) {
        Context app = context.getApplicationContext();
        if (!(app instanceof Application) || app == injectingApp) {
            return;
        }
        injectingApp = (Application) app;
        injectingApp.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Intent intent = activity.getIntent();
                if (intent != null && intent.getExtras() != null) {
                    inject(activity, intent.getExtras());
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Sets target's @PathVariable and @RequestParam fields (its own and its superclasses', up to
     * the framework classes) from the values of the same name (or @RequestParam's value()).
     * Values that do not convert to the field's type leave the field as it is.
     */
    public static void inject(Object target, Bundle values) {
        for (Class<?> c = target.getClass(); c != null && !c.getName().startsWith("android")
                && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                RequestParam param = field.getAnnotation(RequestParam.class);
                if (param == null && field.getAnnotation(PathVariable.class) == null) {
                    continue;
                }
                String name = param != null && !param.value().isEmpty() ? param.value() : field.getName();
                Object value = values.get(name);
                Object converted = value == null ? null : convert(value, field);
                if (converted == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(target, converted);
                } catch (Exception e) {
                    Log.w(TAG, "cannot set " + field, e);
                }
            }
        }
    }

    private static Object convert(Object value, Field field) {
        Class<?> type = box(field.getType());
        if (type.isInstance(value)) {
            return value;
        }
        if (type == String.class) {
            return String.valueOf(value);
        }
        try {
            if (value instanceof Number && Number.class.isAssignableFrom(type)) {
                Number n = (Number) value;
                if (type == Integer.class) return n.intValue();
                if (type == Long.class) return n.longValue();
                if (type == Double.class) return n.doubleValue();
                if (type == Float.class) return n.floatValue();
                if (type == Short.class) return n.shortValue();
                if (type == Byte.class) return n.byteValue();
            }
            if (!(value instanceof String)) {
                return null;
            }
            String s = ((String) value).trim();
            if (type == Integer.class) return Integer.valueOf(s);
            if (type == Long.class) return Long.valueOf(s);
            if (type == Double.class) return Double.valueOf(s);
            if (type == Float.class) return Float.valueOf(s);
            if (type == Short.class) return Short.valueOf(s);
            if (type == Byte.class) return Byte.valueOf(s);
            if (type == Boolean.class) return "true".equalsIgnoreCase(s) || "1".equals(s);
            if (type == Character.class) return s.isEmpty() ? null : s.charAt(0);
            // Objects put on a request travel as JSON when the Bundle cannot hold them.
            return new Gson().fromJson(s, field.getGenericType());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }

    private static final class Match {
        final RouteMeta meta;
        final Map<String, String> values;
        final Map<String, String> query;

        Match(RouteMeta meta, Map<String, String> values, Map<String, String> query) {
            this.meta = meta;
            this.values = values;
            this.query = query;
        }
    }
}
