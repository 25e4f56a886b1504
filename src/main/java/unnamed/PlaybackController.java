package unnamed;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * A screen's media playback switch: turning it off (while a menu or dialog covers its pages) stops
 * the shared player. One controller per screen.
 */
public class PlaybackController {
    private static final Map<Activity, PlaybackController> CONTROLLERS = new WeakHashMap<>();

    public static synchronized PlaybackController from(Activity activity) {
        PlaybackController controller = CONTROLLERS.get(activity);
        if (controller == null) {
            controller = new PlaybackController();
            CONTROLLERS.put(activity, controller);
        }
        return controller;
    }

    public static PlaybackController get(Activity activity) {
        return from(activity);
    }

    public void setEnabled(boolean enabled) {
        if (!enabled) {
            PlayerManager.getInstance().stop();
        }
    }
}
