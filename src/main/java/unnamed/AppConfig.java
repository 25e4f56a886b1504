package unnamed;

/**
 * The app's build facts the course screens ask for.
 */
public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The app's name as shown on the device.
     */
    public String getAppName() {
        return AppRuntime.getContext().getString(com.vallenix.android.zhaojiao.R.string.app_name);
    }
}
