package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The room configurations by room type: an app registers the configuration class of each room
 * type it has, and the room screen makes the one the type it is opened with names.
 */
public class ModuleRegistry {

    private static final Map<Integer, Class<?>> MODULES = new HashMap<>();

    public static void register(int type, Class<?> config) {
        MODULES.put(type, config);
    }

    /** A new configuration of the type, or null when none is registered or it can't be made. */
    @SuppressWarnings("unchecked")
    public static <T> T create(int type) {
        Class<?> config = MODULES.get(type);
        try {
            return config == null ? null : (T) config.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
