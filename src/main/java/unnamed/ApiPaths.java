package unnamed;

/**
 * Paths of the user APIs under the app's base URL.
 */
public class ApiPaths {

    public static String getUpdateSettingsPath() {
        return "/android/users/settings";
    }
}
