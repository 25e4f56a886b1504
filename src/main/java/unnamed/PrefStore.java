package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallenix.android.common.data.VersionInfo;

/**
 * The common preferences of the course app: the stored newest version and when the update prompt
 * last showed, plus keys of the current course set.
 */
public class PrefStore {
    private static final String KEY_VERSION_INFO = "version.info";
    private static final String KEY_UPDATE_PROMPT_TIME = "update.prompt.time";

    private SharedPreferences preferences;

    public static PrefStore getInstance() {
        return CommonPrefs.getInstance();
    }

    /**
     * The key under the current course set: "gwy" and "mkds.entered" give "gwy.mkds.entered".
     */
    public static String buildKey(String key) {
        return CurrentCourseSetHolder.getInstance().getPrefix() + "." + key;
    }

    public SharedPreferences getSharedPreferences() {
        if (preferences == null) {
            preferences = AppRuntime.getContext().getSharedPreferences("common_prefs", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public VersionInfo getVersionInfo() {
        String json = getSharedPreferences().getString(KEY_VERSION_INFO, null);
        return json == null ? null : GsonProvider.fromJson(json, VersionInfo.class);
    }

    /**
     * Null forgets the stored version.
     */
    public void setVersionInfo(VersionInfo versionInfo) {
        if (versionInfo == null) {
            getSharedPreferences().edit().remove(KEY_VERSION_INFO).apply();
        } else {
            getSharedPreferences().edit().putString(KEY_VERSION_INFO, versionInfo.writeJson()).apply();
        }
    }

    public int getInt(String key, int defaultValue) {
        return getSharedPreferences().getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        getSharedPreferences().edit().putInt(key, value).apply();
    }

    public long getLastUpdatePromptTime() {
        return getSharedPreferences().getLong(KEY_UPDATE_PROMPT_TIME, 0);
    }

    public void setLastUpdatePromptTime(long time) {
        getSharedPreferences().edit().putLong(KEY_UPDATE_PROMPT_TIME, time).apply();
    }
}
