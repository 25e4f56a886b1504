package unnamed;

import com.vallenix.android.uni.data.InnerTestVersion;

import org.json.JSONObject;

/**
 * Fetches the newest inner test build of an app on the distribution site (pgyer).
 */
public class InnerTestVersionTask extends CachedDataTask {
    private final String appId;

    public InnerTestVersionTask(String appId) {
        this.appId = appId;
    }

    @Override
    protected Object request() throws ApiException {
        String url = "https://www.pgyer.com/apiv2/app/view?appKey=" + appId;
        return new BaseApi(url, RequestPolicy.NORMAL) {
            @Override
            protected Object parseResult(JSONObject jsonData) {
                return GsonProvider.fromJson(jsonData, InnerTestVersion.class);
            }
        }.get();
    }
}
