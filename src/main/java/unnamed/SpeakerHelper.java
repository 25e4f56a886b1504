package unnamed;

import com.vallenix.android.truman.engine.BaseEngine;

import java.util.List;

/**
 * The users on the mic: the ready state of those of a drill room, and the engine switched between
 * sound only and sound with picture.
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

    public static void setAudioOnly(BaseEngine engine, boolean audioOnly) {
        engine.enterVideoTrafficSavingMode(audioOnly);
    }
}
