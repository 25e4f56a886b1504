package unnamed;

/**
 * The course app's server. Requests go to this host; the app's HTTP client sends them on to the
 * host set in the "vallenix.api.base" setting when it is set (see ApiHostProvider).
 */
public class HostConfig {
    private static final String BASE_URL = "https://tiku.app.example";
    /**
     * The domain that the developer host aliases are built on.
     */
    public static final String baseDomain = "app.example";
    private static volatile String host;

    /**
     * The host the app's requests go to, as "https://host".
     */
    public static String getHost() {
        return getBaseUrl();
    }

    /**
     * The address of a path on the app's server.
     */
    public static String buildUrl(String path) {
        return ApiHostProvider.redirect(okhttp3.HttpUrl.get(getBaseUrl() + path)).toString();
    }

    public static String getBaseUrl() {
        return host == null ? BASE_URL : "https://" + host;
    }

    /**
     * Sends the app's requests to another host (a developer setting) until resetHost.
     */
    public static void setHost(String newHost) {
        host = newHost;
    }

    public static void resetHost() {
        host = null;
    }

    /**
     * The address of a stored image: "abc.png" gives "<base>/api/images/abc.png".
     */
    public static String getImageUrl(String imageId) {
        return getBaseUrl() + "/api/images/" + imageId;
    }

    /**
     * A smaller copy of a stored image (200 px wide), for thumbnails.
     */
    public static String getCompressedImageUrl(String imageId) {
        return getImageUrl(imageId) + "?width=200";
    }

    /**
     * The web page of a shared item: "abc" gives "<base>/share/abc".
     */
    public static String getShareUrl(String sharedId) {
        return getBaseUrl() + "/share/" + sharedId;
    }

    /**
     * Where the app asks whether the user has a password (200) or not (404).
     */
    public static String getCheckPasswordPath() {
        return "/android/users/password/exist";
    }

    /**
     * Where the app puts the user's new password (and the current one, when there is one).
     */
    public static String getEditPasswordPath() {
        return "/android/users/password";
    }
}
