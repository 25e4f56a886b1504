package unnamed;

import android.content.Context;
import android.media.AudioManager;

import com.vallenix.truman.activity.base.VideoActivity;

/**
 * Turns the player's volume by a vertical swipe: each fifteenth of the screen's height swiped
 * turns it one step, up for a swipe upwards.
 */
public class VolumeController {
    public final Context context;
    private final VideoActivity activity;
    public float accumulated;

    public VolumeController(VideoActivity activity) {
        this.activity = activity;
        this.context = activity;
    }

    public void adjust(float distance) {
        accumulated += distance;
        float step = ScreenInfo.getDisplayInfo().getHeight() / 15f;
        while (Math.abs(accumulated) >= step) {
            int direction = accumulated < 0 ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER;
            activity.audioManager.adjustStreamVolume(activity.volumeStream, direction, AudioManager.FLAG_SHOW_UI);
            accumulated -= Math.signum(accumulated) * step;
        }
    }
}
