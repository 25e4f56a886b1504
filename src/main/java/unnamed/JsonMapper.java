/*
 * Converts a lecture API JSONObject into the class asked for, using the shared Gson, and reports
 * unreadable JSON as a DecodeResponseException.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONObject;

/**
 * Reads the lecture API's JSON with the app's shared Gson.
 */
public class JsonMapper {

    public static Gson getGson() {
        return GsonProvider.gson();
    }

    public static <T> T fromJson(JSONObject json, Class<T> type) throws DecodeResponseException {
        try {
            // Gson parses the object's JSON text again rather than walking the JSONObject's
            // fields.
            return getGson().fromJson(json.toString(), type);
        } catch (JsonParseException e) {
            throw new DecodeResponseException("cannot read " + type.getSimpleName(), e);
        }
    }
}
