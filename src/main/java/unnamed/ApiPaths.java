package unnamed;

/**
 * Paths of the user APIs under the app's base URL.
 */
public class ApiPaths {

    /**
     * The address of an order's logistics items, count a page.
     */
    public static String getLogisticsPath(int id, int count) {
        return HostConfig.getBaseUrl() + "/android/logistics/" + id + "?count=" + count;
    }

    public static String getUpdateSettingsPath() {
        return "/android/users/settings";
    }
}
