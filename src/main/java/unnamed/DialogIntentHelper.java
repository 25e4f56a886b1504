package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Reads a "DIALOG_CANCELED" broadcast: whether it came from the given screen's dialog of a class.
 */
public class DialogIntentHelper {
    private final PauseEvent event;

    public DialogIntentHelper(Intent intent) {
        event = new PauseEvent(intent);
    }

    public boolean isFor(Activity activity, Class<?> dialogClass) {
        return matches(activity, dialogClass);
    }

    public boolean matches(Activity activity, Class<?> dialogClass) {
        return event.matches(activity, dialogClass);
    }
}
