package unnamed;

/**
 * The partner sites one can sign in with.
 */
public enum LoginType {
    OAUTH_WEIBO,
    OAUTH_QQ,
    OAUTH_RENREN
}
