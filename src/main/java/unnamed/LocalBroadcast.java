package unnamed;

/**
 * In-process broadcasts under the name some screens use (see LocalBroadcastHelper).
 */
public class LocalBroadcast extends LocalBroadcastHelper {

    public static LocalBroadcastHelper getInstance() {
        return LocalBroadcastHelper.getInstance(null);
    }
}
