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

    /**
     * The home screen syncs its data again on its next start.
     */
    /**
     * Whether the exam year range is fetched: only the judicial exam app chooses years.
     */
    public boolean shouldUpdateQuizRange() {
        return config.isSikao();
    }

    public void clearHomeCache() {
        AppPrefs.getInstance().setLastHomeSyncTime(0);
    }
}
