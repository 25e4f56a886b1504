package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stored copies of server replies (as JSON text), app-wide or for the signed-in user.
 */
public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();
    private SharedPreferences preferences;

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        if (preferences == null) {
            preferences = AppRuntime.getContext().getSharedPreferences("reply_cache", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    private static String fullKey(String key, boolean forUser) {
        return forUser ? UserPrefs.getInstance().getUserKey() + "." + key : key;
    }

    /**
     * forUser keeps the copy for the signed-in user only.
     */
    public void put(String key, String value, boolean forUser) {
        prefs().edit().putString(fullKey(key, forUser), value).apply();
    }

    /**
     * The app-wide copy; null if none is stored.
     */
    public String get(String key) {
        return get(key, false);
    }

    public String get(String key, boolean forUser) {
        return prefs().getString(fullKey(key, forUser), null);
    }
}
