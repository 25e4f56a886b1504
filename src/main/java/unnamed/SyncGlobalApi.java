package unnamed;

import com.vallenix.android.common.data.VersionInfo;

import org.json.JSONObject;

/**
 * The app-wide sync of the home screen: fetches the newest published version; when it is newer
 * than the installed one it is stored and "update.version.info" is sent.
 */
public class SyncGlobalApi extends CachedDataTask {

    @Override
    protected Object request() throws ApiException {
        String url = HostConfig.getBaseUrl() + "/android/sync/global";
        return new BaseApi(url, RequestPolicy.NORMAL) {
            @Override
            protected Object parseResult(JSONObject jsonData) {
                JSONObject version = jsonData.optJSONObject("versionInfo");
                return version == null ? null : GsonProvider.fromJson(version, VersionInfo.class);
            }
        }.get();
    }

    @Override
    protected void onSuccess(Object result) {
        VersionInfo versionInfo = (VersionInfo) result;
        if (versionInfo != null && VersionUtils.compare(versionInfo.getCurrentVersion(), VersionUtils.getInstalledVersion()) > 0) {
            DataSource.getPrefStore().setVersionInfo(versionInfo);
            BroadcastHelper.send("update.version.info");
        }
    }
}
