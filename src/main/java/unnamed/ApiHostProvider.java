package unnamed;

import com.vallenix.android.common.FbAppConfig;

import okhttp3.HttpUrl;

/**
 * Where the API requests go. The code names its own host per API; the one setting, the system
 * property {@code vallenix.api.base} (such as "http://127.0.0.1:8080"), sends every request of
 * the app's HTTP client to that scheme, host and port instead, keeping each request's path.
 */
public final class ApiHostProvider {

    public static final String BASE_PROPERTY = "vallenix.api.base";

    /**
     * The base URL of the app's main (ke) API host.
     */
    public static String getHost() {
        return UrlPrefixProvider.getPrefix()
                + (FbAppConfig.getInstance().isTestEnv() ? "ke3.test-app.example" : "ke.app.example");
    }

    /**
     * The url itself when the setting is unset, else the url on the set scheme, host and port.
     */
    public static HttpUrl redirect(HttpUrl url) {
        String base = System.getProperty(BASE_PROPERTY);
        if (base == null || base.isEmpty()) {
            return url;
        }
        HttpUrl target = HttpUrl.get(base);
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }
}
