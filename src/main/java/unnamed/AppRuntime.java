package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.vallenix.android.uni.UniApplication;

/**
 * The running app: its context, its build (config), its stored settings (session().configStore)
 * and where the newest version is kept.
 */
public class AppRuntime {
    private static AppRuntime instance;
    private static Session session;

    public final Context context;
    public final UniConfig config;

    private AppRuntime(Context context) {
        this.context = context;
        this.config = UniConfig.getInstance();
    }

    public static synchronized AppRuntime getInstance() {
        if (instance == null) {
            instance = new AppRuntime(getContext());
        }
        return instance;
    }

    public static Context getContext() {
        return UniApplication.getInstance();
    }

    /**
     * Opens the stored settings if they are not open yet.
     */
    public static synchronized void prepare() {
        if (session == null) {
            session = new Session(getContext());
        }
    }

    public static Session session() {
        prepare();
        return session;
    }

    /**
     * Inner test builds carry "inner" in their version name.
     */
    public static boolean isInnerTest() {
        Context context = getContext();
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName != null && versionName.contains("inner");
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The course screens need a signed-in user.
     */
    public boolean isLoginRequired() {
        return true;
    }

    public PrefStore getVersionHolder() {
        return DataSource.getPrefStore();
    }

    public static class Session {
        public final ConfigStore configStore;

        Session(Context context) {
            configStore = new ConfigStore(context.getSharedPreferences("config_store", Context.MODE_PRIVATE));
        }
    }

    /**
     * Settings with an optional lifetime.
     */
    public static class ConfigStore {
        private final SharedPreferences preferences;

        ConfigStore(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        /**
         * Stores the value as text; ttl is its lifetime in ms, -1 for no end.
         */
        public void put(String key, Object value, long ttl) {
            long expireTime = ttl < 0 ? -1 : System.currentTimeMillis() + ttl;
            preferences.edit().putString(key, String.valueOf(value)).putLong(key + ".expire", expireTime).apply();
        }

        /**
         * The stored setting; its value is null when not set or expired.
         */
        public ConfigItem get(String key) {
            long expireTime = preferences.getLong(key + ".expire", -1);
            String value = preferences.getString(key, null);
            if (value != null && expireTime >= 0 && System.currentTimeMillis() > expireTime) {
                value = null;
            }
            return new ConfigItem(value, expireTime);
        }
    }
}
