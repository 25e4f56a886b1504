package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallenix.android.uni.data.protal.HomeMenu;

import org.json.JSONObject;

/**
 * Fetches the function menu of a course (the user's counts and the sprint entries) and keeps the
 * last one.
 */
public class HomeMenuApi extends CachedDataTask {
    private final int courseId;

    public HomeMenuApi(int courseId) {
        this.courseId = courseId;
    }

    private SharedPreferences prefs() {
        return AppRuntime.getContext().getSharedPreferences("home_menu", Context.MODE_PRIVATE);
    }

    private String key() {
        return UserPrefs.getInstance().getUserId() + "_" + courseId;
    }

    /**
     * The menu kept from the last fetch; null if none.
     */
    public HomeMenu getCached() {
        String json = prefs().getString(key(), null);
        return json == null ? null : GsonProvider.fromJson(json, HomeMenu.class);
    }

    @Override
    protected Object request() throws ApiException {
        String url = HostConfig.getBaseUrl() + "/android/courses/" + courseId + "/menu";
        return new BaseApi(url, RequestPolicy.NORMAL) {
            @Override
            protected Object parseResult(JSONObject jsonData) {
                return GsonProvider.fromJson(jsonData, HomeMenu.class);
            }
        }.get();
    }

    @Override
    protected void afterRequest(Object result) {
        prefs().edit().putString(key(), ((HomeMenu) result).writeJson()).apply();
    }
}
