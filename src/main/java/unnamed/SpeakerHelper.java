package unnamed;

import java.util.List;

/**
 * The ready state of the users on the mic of a drill room.
 */
public class SpeakerHelper {

    /** Tells the callback whether every user on the mic is among the ready ones. */
    public static void applyReadyState(List<Long> micUserIds, long[] readyIds, xse<Boolean> callback) throws Exception {
        boolean allReady = true;
        for (long id : micUserIds) {
            boolean ready = false;
            for (long readyId : readyIds) {
                ready |= readyId == id;
            }
            allReady &= ready;
        }
        callback.accept(allReady);
    }
}
