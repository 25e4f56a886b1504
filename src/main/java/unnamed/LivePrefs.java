package unnamed;

/**
 * The live-lecture reminder switch of the user's settings (UserSettings) under the name the
 * profile page uses.
 */
public class LivePrefs extends UserSettings {
}
