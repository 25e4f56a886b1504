package unnamed;

import com.vallenix.android.truman.engine.BaseEngine;

/**
 * Switches the engine between sound only and sound with picture.
 */
public class SpeakerHelper {

    public static void setAudioOnly(BaseEngine engine, boolean audioOnly) {
        engine.enterVideoTrafficSavingMode(audioOnly);
    }
}
