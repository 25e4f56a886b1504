/*
 * Gives the lecture server's cookies as Apache cookies, read from the cookie jar of the shared
 * OkHttp client.
 */
package unnamed;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

/**
 * The cookies the app's HTTP client keeps for the lecture server (the session's "sess" among them).
 */
public class AppCookieStore {
    private static final AppCookieStore INSTANCE = new AppCookieStore();

    public static AppCookieStore getInstance() {
        return INSTANCE;
    }

    public List<Cookie> getCookies() {
        List<Cookie> cookies = new ArrayList<>();
        // The jar stores cookies under the redirected host, so the same redirect is applied here
        // to find them.
        HttpUrl url = ApiHostProvider.redirect(HttpUrl.get(ApiUrl.HOST));
        for (okhttp3.Cookie kept : ApiServiceFactory.getInstance().getOkHttpClient().cookieJar().loadForRequest(url)) {
            // Only name, value, domain and path are copied, not expiry or the secure flag;
            // loadForRequest has already left out expired cookies.
            BasicClientCookie cookie = new BasicClientCookie(kept.name(), kept.value());
            cookie.setDomain(kept.domain());
            cookie.setPath(kept.path());
            cookies.add(cookie);
        }
        return cookies;
    }
}
