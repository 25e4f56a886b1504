package unnamed;

import com.vallenix.android.common.FbAppConfig;

/**
 * The scheme that the API base URLs start with: plain http in the test environment, https
 * otherwise.
 */
public final class UrlPrefixProvider {

    public static String getPrefix() {
        return FbAppConfig.getInstance().isTestEnv() ? "http://" : "https://";
    }
}
