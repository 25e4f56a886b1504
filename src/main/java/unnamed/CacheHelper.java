/*
 * Singleton; putCache writes JSON that is already serialised into the "data_cache" preferences,
 * with the key prefixed by the user id and an underscore when perUser.
 */
package unnamed;

import android.content.Context;

/**
 * The lecture lists' cache (see DataCache), also written as ready JSON.
 */
public class CacheHelper extends DataCache {
    private static final CacheHelper INSTANCE = new CacheHelper();

    public static CacheHelper getInstance() {
        return INSTANCE;
    }

    public <T> T getCache(String key, com.google.gson.reflect.TypeToken<T> type, boolean perUser) {
        return loadCache(key, type, perUser);
    }

    public void putCache(String key, String json, boolean perUser) {
        // apply writes in the background, so the call returns before the value reaches disk.
        AppRuntime.getContext().getSharedPreferences("data_cache", Context.MODE_PRIVATE).edit()
                .putString(perUser ? UserPrefs.getInstance().getUserId() + "_" + key : key, json).apply();
    }
}
