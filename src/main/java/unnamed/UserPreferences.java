package unnamed;

/**
 * The app's local settings under the name some screens use (see LocalPrefs).
 */
public class UserPreferences extends LocalPrefs {
}
