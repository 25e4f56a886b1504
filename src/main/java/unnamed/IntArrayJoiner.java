package unnamed;

/**
 * Numbers joined with a separator ({3, 5} and ',' give "3,5"; no array gives "").
 */
public final class IntArrayJoiner {
    private IntArrayJoiner() {
    }

    public static String join(int[] values, char separator) {
        StringBuilder joined = new StringBuilder();
        for (int i = 0; values != null && i < values.length; i++) {
            if (i > 0) {
                joined.append(separator);
            }
            joined.append(values[i]);
        }
        return joined.toString();
    }
}
