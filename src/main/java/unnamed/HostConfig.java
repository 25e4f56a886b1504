package unnamed;

/**
 * The course app's server. Requests go to this host; the app's HTTP client sends them on to the
 * host set in the "vallenix.api.base" setting when it is set (see ApiHostProvider).
 */
public class HostConfig {
    private static final String BASE_URL = "https://tiku.app.example";

    public static String getBaseUrl() {
        return BASE_URL;
    }

    /**
     * The address of a stored image: "abc.png" gives "<base>/api/images/abc.png".
     */
    public static String getImageUrl(String imageId) {
        return BASE_URL + "/api/images/" + imageId;
    }

    /**
     * The web page of a shared item: "abc" gives "<base>/share/abc".
     */
    public static String getShareUrl(String sharedId) {
        return BASE_URL + "/share/" + sharedId;
    }
}
