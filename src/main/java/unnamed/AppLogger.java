package unnamed;

/**
 * The app's log of leveled lines: a level, a tag, an optional object the line is about, a message.
 */
public class AppLogger {
    private static final AppLogger instance = new AppLogger();

    public static AppLogger get() {
        return instance;
    }

    public void log(String level, String tag, Object subject, String message) {
        Logger.log(tag, level + ": " + (subject == null ? "" : subject + " ") + message);
    }
}
