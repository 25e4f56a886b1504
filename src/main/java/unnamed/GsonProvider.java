/*
 * Builds one Gson, used by every accessor and helper, that skips Pattern fields in both
 * directions. fromJson turns Gson syntax errors into JsonException. parseChecked also wraps any
 * runtime failure, and a null result, in a checked DataParseException. The other parse names are
 * aliases of fromJson.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

/**
 * The app's shared Gson and its JSON helpers.
 */
public class GsonProvider {
    /**
     * A data class's compiled regex (Lecture keeps one) is code, not data: it is neither read nor
     * written.
     */
    private static final Gson GSON = new com.google.gson.GsonBuilder()
            .addSerializationExclusionStrategy(SkipPatterns.INSTANCE)
            .addDeserializationExclusionStrategy(SkipPatterns.INSTANCE)
            .create();

    /**
     * The one instance is registered for both serialising and deserialising.
     */
    private enum SkipPatterns implements com.google.gson.ExclusionStrategy {
        INSTANCE;

        @Override
        public boolean shouldSkipField(com.google.gson.FieldAttributes f) {
            // Matches only fields whose declared type is Pattern itself.
            return f.getDeclaredClass() == java.util.regex.Pattern.class;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            // Whole classes are never skipped.
            return false;
        }
    }

    /**
     * get, getGson and gson all return the same instance.
     */
    public static Gson get() {
        return GSON;
    }

    public static Gson getGson() {
        return GSON;
    }

    public static Gson gson() {
        return GSON;
    }

    /**
     * Text that is not the JSON of the type throws JsonException.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (com.google.gson.JsonSyntaxException e) {
            // Only syntax errors are wrapped; any other Gson exception passes through unchanged.
            throw new JsonException(e);
        }
    }

    public static <T> T fromJson(JSONObject json, Class<T> type) {
        // A null object gives null. The object is turned back into text and parsed, and syntax
        // errors on this path are not wrapped.
        return json == null ? null : GSON.fromJson(json.toString(), type);
    }

    public static <T> T parse(String json, Class<T> type) {
        return fromJson(json, type);
    }

    public static <T> T parseJson(String json, Class<T> type) {
        return fromJson(json, type);
    }

    /**
     * Like parse, but unreadable or missing data throws.
     */
    public static <T> T parseChecked(String json, Class<T> type) throws DataParseException {
        T value;
        try {
            value = fromJson(json, type);
        } catch (RuntimeException e) {
            // Catches the JsonException from fromJson as well as other runtime errors. The message
            // includes the full text.
            throw new DataParseException("not a " + type.getSimpleName() + ": " + json, e);
        }
        // Covers input that Gson reads as no value, such as null text.
        if (value == null) {
            throw new DataParseException("no " + type.getSimpleName(), null);
        }
        return value;
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public static <T> String toJson(T value, TypeToken<T> type) {
        // The TypeToken keeps generic arguments, such as those of a List of items, that a plain
        // Class cannot carry.
        return GSON.toJson(value, type.getType());
    }
}
