/*
 * Requests the version endpoint under the configured base URL and has Gson parse the response data
 * into one VersionInfo.
 */
package unnamed;

import com.vallenix.android.common.data.VersionInfo;

import org.json.JSONObject;

/**
 * Fetches the newest published version of the app.
 */
public class VersionCheckTask extends CachedDataTask {

    @Override
    protected Object request() throws ApiException {
        String url = HostConfig.getBaseUrl() + "/android/version";
        return new BaseApi(url, RequestPolicy.NORMAL) {
            @Override
            protected Object parseResult(JSONObject jsonData) {
                return GsonProvider.fromJson(jsonData, VersionInfo.class);
            }
        }.get();
    }
}
