package unnamed;

/**
 * Access to the app's stored data.
 */
public class DataSource {
    private static final DataSource INSTANCE = new DataSource();

    public static DataSource getInstance() {
        return INSTANCE;
    }

    public static CommonPrefs getPrefStore() {
        return CommonPrefs.getInstance();
    }
}
