/*
 * Stores objects as JSON in the data_cache preferences and reads them back by key. With perUser
 * the key gets the signed-in user's id as a prefix, so entries of different users stay apart.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;

/**
 * Data kept from the last fetch as JSON, by key; with perUser the key is the signed-in user's own.
 */
public class DataCache {
    private static final DataCache INSTANCE = new DataCache();

    protected DataCache() {
    }

    public static DataCache getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppRuntime.getContext().getSharedPreferences("data_cache", Context.MODE_PRIVATE);
    }

    private static String key(String key, boolean perUser) {
        // E.g. key "home" for user 42 becomes "42_home"; without perUser all users share the one
        // key.
        return perUser ? UserPrefs.getInstance().getUserId() + "_" + key : key;
    }

    public <T> T loadCache(String key, TypeToken<T> type, boolean perUser) {
        String json = prefs().getString(key(key, perUser), null);
        // A missing key gives null; the TypeToken keeps generic types such as lists intact.
        return json == null ? null : GsonProvider.gson().<T>fromJson(json, type.getType());
    }

    public void saveCache(String key, Object data, boolean perUser) {
        prefs().edit().putString(key(key, perUser), GsonProvider.toJson(data)).apply();
    }
}
