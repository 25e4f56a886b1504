package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallenix.android.uni.feature.mkds.data.MkdsInfo;

import org.json.JSONObject;

/**
 * A mock exam's information, kept per exam and data version: a stored copy of the same version is
 * used, another version is fetched (and stored).
 */
public class MkdsInfoLoader {
    private static final MkdsInfoLoader INSTANCE = new MkdsInfoLoader();

    public static MkdsInfoLoader getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppRuntime.getContext().getSharedPreferences("mkds_info", Context.MODE_PRIVATE);
    }

    public MkdsInfo cached(int jamId, int jamVersion) {
        String json = prefs().getString(jamId + "_" + jamVersion, null);
        return json == null ? null : GsonProvider.fromJson(json, MkdsInfo.class);
    }

    /**
     * Runs on the calling thread.
     */
    public MkdsInfo load(int jamId, int jamVersion) throws NetworkException, ApiException {
        String key = jamId + "_" + jamVersion;
        MkdsInfo cached = cached(jamId, jamVersion);
        if (cached != null) {
            return cached;
        }
        MkdsInfo info = (MkdsInfo) new BaseApi(MkdsApi.baseUrl() + "/" + jamId, RequestPolicy.NORMAL) {
            @Override
            protected Object parseResult(JSONObject jsonData) {
                return GsonProvider.fromJson(jsonData, MkdsInfo.class);
            }
        }.get();
        if (info != null) {
            prefs().edit().putString(key, info.writeJson()).apply();
        }
        return info;
    }
}
