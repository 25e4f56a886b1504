package unnamed;

/**
 * Array helpers: i joins numbers with a separator ({3, 5} and ',' give "3,5").
 */
public final class c1d {
    private c1d() {
    }

    public static String i(int[] values, char separator) {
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
