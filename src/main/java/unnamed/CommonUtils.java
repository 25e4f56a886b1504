package unnamed;

/**
 * Shared helpers of the list screens.
 */
public class CommonUtils {

    public static void logError(Object source, Throwable e) {
        AppUtils.logError(source, e);
    }
}
