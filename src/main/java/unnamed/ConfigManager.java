package unnamed;

import com.vallenix.android.uni.config.UniConfig;

/**
 * Holds the course app's setup.
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public final UniConfig config = new UniConfig();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }
}
