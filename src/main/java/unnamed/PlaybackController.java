package unnamed;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Whether a screen may play media now (off while a menu or dialog covers its pages); turning it
 * off stops the shared player. One controller per screen.
 */
public class PlaybackController {
    private static final Map<Activity, PlaybackController> CONTROLLERS = new WeakHashMap<>();

    private boolean enabled = true;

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

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            PlayerManager.getInstance().stop();
        }
    }
}
