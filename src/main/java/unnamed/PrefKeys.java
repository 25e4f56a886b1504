package unnamed;

/**
 * Builds preference keys.
 */
public class PrefKeys {

    /**
     * A key for one item: "mkds.enrollTip.delay" and 5 give "mkds.enrollTip.delay_5".
     */
    public static String withId(String key, int id) {
        return key + "_" + id;
    }
}
