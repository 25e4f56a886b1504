package unnamed;

/**
 * The partner sites one can sign in with.
 */
public enum LoginType {
    OAUTH_WEIBO("/oauth/weibo"),
    OAUTH_QQ("/oauth/qq"),
    OAUTH_RENREN("/oauth/renren");

    /**
     * The partner's sign-in page on the app's server.
     */
    public final String path;

    LoginType(String path) {
        this.path = path;
    }
}
