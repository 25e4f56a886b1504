package unnamed;

/**
 * The app's open screens under the name some screens use: the same as ActivityHolder.
 */
public class ActivityTracker {
    public static ActivityHolder getInstance() {
        return ActivityHolder.getInstance();
    }
}
