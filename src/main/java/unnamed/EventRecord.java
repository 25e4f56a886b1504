package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One analytics event with its properties, sent under an event name.
 */
public class EventRecord {
    private final Map<String, Object> properties = new LinkedHashMap<>();

    public static EventRecord create() {
        return new EventRecord();
    }

    public EventRecord put(String key, Object value) {
        properties.put(key, value);
        return this;
    }

    /**
     * Adds the signed-in user to the properties.
     */
    public EventRecord withDefaults() {
        return put("user_id", UserSession.getInstance().getUserId());
    }

    public void send(String event) {
        StatLogger.getInstance().logEvent("event", event, properties.toString());
    }
}
