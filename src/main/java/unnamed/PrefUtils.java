package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.vallenix.android.uni.UniApplication;

import java.lang.reflect.Type;

/**
 * Typed access to the app's SharedPreferences: each call names the preference file and the key.
 * Plain values (int, long, boolean, float, String) are stored as such, other objects as JSON.
 */
public class PrefUtils {

    private static final Gson GSON = new Gson();

    private static SharedPreferences prefs(String file) {
        return UniApplication.getInstance().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /**
     * Reads the value stored under key, typed like defaultValue; defaultValue when it is absent
     * or was stored with another type.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String file, String key, T defaultValue) {
        SharedPreferences sp = prefs(file);
        if (!sp.contains(key)) {
            return defaultValue;
        }
        try {
            if (defaultValue instanceof Integer) {
                return (T) Integer.valueOf(sp.getInt(key, (Integer) defaultValue));
            } else if (defaultValue instanceof Long) {
                return (T) Long.valueOf(sp.getLong(key, (Long) defaultValue));
            } else if (defaultValue instanceof Boolean) {
                return (T) Boolean.valueOf(sp.getBoolean(key, (Boolean) defaultValue));
            } else if (defaultValue instanceof Float) {
                return (T) Float.valueOf(sp.getFloat(key, (Float) defaultValue));
            } else if (defaultValue == null || defaultValue instanceof String) {
                return (T) sp.getString(key, (String) defaultValue);
            }
            String json = sp.getString(key, null);
            return json == null ? defaultValue : (T) GSON.fromJson(json, defaultValue.getClass());
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    /**
     * Reads an object stored as JSON; null when absent.
     */
    public static <T> T get(String file, String key, Class<T> type) {
        return getObject(file, key, type);
    }

    public static <T> T getValue(String file, String key, T defaultValue) {
        return get(file, key, defaultValue);
    }

    /** Reads a value stored as JSON, of a generic type such as a list; null when absent. */
    public static Object getValue(String file, String key, Type type) {
        return getObject(file, key, type);
    }

    public static int getInt(String file, String key, int defaultValue) {
        return get(file, key, defaultValue);
    }

    public static String getString(String file, String key, String defaultValue) {
        return get(file, key, defaultValue);
    }

    public static <T> T getObject(String file, String key, Class<T> type) {
        return getObject(file, key, (Type) type);
    }

    /**
     * Reads an object stored as JSON, for generic types such as lists; null when absent or
     * unreadable.
     */
    public static <T> T getObject(String file, String key, Type type) {
        String json;
        try {
            json = prefs(file).getString(key, null);
        } catch (ClassCastException e) {
            return null;
        }
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Stores value under key; null removes the key.
     */
    public static void put(String file, String key, Object value) {
        SharedPreferences.Editor editor = prefs(file).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            editor.putString(key, GSON.toJson(value));
        }
        editor.apply();
    }

    public static void putValue(String file, String key, Object value) {
        put(file, key, value);
    }

    public static void putInt(String file, String key, int value) {
        put(file, key, value);
    }

    public static void putLong(String file, String key, long value) {
        put(file, key, value);
    }

    /**
     * Stores value as JSON, even a plain value.
     */
    public static void putObject(String file, String key, Object value) {
        prefs(file).edit().putString(key, GSON.toJson(value)).apply();
    }

    public static void remove(String file, String key) {
        prefs(file).edit().remove(key).apply();
    }
}
