package unnamed;

import com.google.gson.reflect.TypeToken;

/**
 * Objects kept as JSON under a key, for the signed-in user or app-wide (see CacheManager).
 */
public class CacheStore {
    private static final CacheStore INSTANCE = new CacheStore();

    public static CacheStore getInstance() {
        return INSTANCE;
    }

    /**
     * Null when nothing is kept; forUser reads the signed-in user's copy.
     */
    public <T> T get(String key, TypeToken<T> type, boolean forUser) {
        String json = CacheManager.getInstance().get(key, forUser);
        return json == null ? null : GsonProvider.get().<T>fromJson(json, type.getType());
    }

    /**
     * Keeps the object for the signed-in user.
     */
    public void put(String key, Object value) {
        CacheManager.getInstance().put(key, GsonProvider.toJson(value), true);
    }
}
