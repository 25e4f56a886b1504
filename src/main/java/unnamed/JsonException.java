package unnamed;

import com.google.gson.JsonParseException;

/**
 * A text that is not the JSON of the class asked for (see GsonProvider.fromJson).
 */
public class JsonException extends JsonParseException {
    public JsonException(Throwable cause) {
        super(cause);
    }
}
