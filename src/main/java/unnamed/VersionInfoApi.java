package unnamed;

/**
 * The newest published version (VersionCheckTask) under the name the profile page uses.
 */
public class VersionInfoApi extends VersionCheckTask {
}
