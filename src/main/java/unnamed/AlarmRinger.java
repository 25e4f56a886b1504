/*
 * Holds at most one ringtone at a time. Both methods lock the shared instance, so play and stop
 * from different threads cannot interleave.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;

/**
 * Rings a reminder with the device's alarm sound until it is stopped.
 */
public class AlarmRinger {
    private static final AlarmRinger INSTANCE = new AlarmRinger();
    private Ringtone ringtone;

    public static AlarmRinger getInstance() {
        return INSTANCE;
    }

    public synchronized void play() {
        // Stops any ringtone still playing, so repeated calls never leave two sounds going.
        stop();
        ringtone = RingtoneManager.getRingtone(AppRuntime.getContext(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        // getRingtone can return null when no alarm sound can be played; then nothing rings.
        if (ringtone != null) {
            ringtone.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build());
            ringtone.play();
        }
    }

    public synchronized void stop() {
        if (ringtone != null) {
            ringtone.stop();
            // Cleared so a second stop does nothing.
            ringtone = null;
        }
    }
}
