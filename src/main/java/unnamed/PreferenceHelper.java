/*
 * One shared instance that reads and writes strings in the private "uni_values" preference file,
 * which it looks up again on each call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Plain stored values of the signed-in user's course data.
 */
public class PreferenceHelper {
    private static final PreferenceHelper INSTANCE = new PreferenceHelper();

    public static PreferenceHelper getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppRuntime.getContext().getSharedPreferences("uni_values", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        // apply writes in the background, and a read right after it already sees the new value.
        prefs().edit().putString(key, value).apply();
    }
}
