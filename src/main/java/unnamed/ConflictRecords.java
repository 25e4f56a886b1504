package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * The exercises whose answers met a newer copy on the server.
 */
public class ConflictRecords {
    private static final ConflictRecords INSTANCE = new ConflictRecords();
    private final Set<Integer> exerciseIds = new HashSet<>();

    public static ConflictRecords getInstance() {
        return INSTANCE;
    }

    public synchronized void remove(int exerciseId) {
        exerciseIds.remove(exerciseId);
    }
}
