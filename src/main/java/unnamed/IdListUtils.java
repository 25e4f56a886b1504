package unnamed;

/**
 * Ids as the servers take them in one parameter: comma-joined.
 */
public class IdListUtils {

    public static String join(int[] ids) {
        StringBuilder joined = new StringBuilder();
        for (int id : ids) {
            joined.append(joined.length() == 0 ? "" : ",").append(id);
        }
        return joined.toString();
    }
}
