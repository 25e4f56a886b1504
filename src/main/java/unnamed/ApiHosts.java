package unnamed;

import com.vallenix.android.common.FbAppConfig;

/**
 * The zhaojiao API host, and its per-course form ("<base>/<prefix>"). Requests are sent on to the
 * "vallenix.api.base" setting when it is set (see ApiHostProvider).
 */
public final class ApiHosts {

    public static String getBaseUrl() {
        return UrlPrefixProvider.getPrefix()
                + (FbAppConfig.getInstance().isTestEnv() ? "zj-test.app.example" : "zj.app.example") + "/android";
    }

    public static String getPrefixedUrl(String prefix) {
        return getBaseUrl() + "/" + prefix;
    }
}
