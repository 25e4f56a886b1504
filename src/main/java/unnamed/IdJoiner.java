package unnamed;

import java.util.List;

/**
 * Ids joined with commas, as the question APIs take them.
 */
public final class IdJoiner {

    private IdJoiner() {
    }

    public static String join(List<Long> ids) {
        StringBuilder joined = new StringBuilder();
        for (Long id : ids) {
            joined.append(joined.length() == 0 ? "" : ",").append(id);
        }
        return joined.toString();
    }
}
