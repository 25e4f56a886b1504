/*
 * Builds the recite API client. The base URL joins the current scheme, a host chosen by whether
 * the app runs in test mode, and a fixed path.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;

public final class ReciteServiceFactory {

    public static ReciteApi getDefaultService() {
        // The default service uses via value 2.
        return createService(2);
    }

    public static ReciteApi createService(int via) {
        String scheme = ApiScheme.get();
        String baseUrl = scheme
                + (FbAppConfig.getInstance().isTest() ? "keapi.test-host.example" : "keapi.host.example")
                + "/recite/android/";
        return ApiClient.getInstance(via).create(baseUrl, ReciteApi.class);
    }

}
