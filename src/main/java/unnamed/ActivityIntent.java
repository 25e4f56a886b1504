package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * What a screen asks for: opening an activity of a class, or (made without one) closing all the
 * app's screens, as the "app.exit" broadcast that ActivityHolder answers.
 */
public class ActivityIntent {
    public static final String ACTION_EXIT = "app.exit";

    private final Class<? extends Activity> activityClass;

    public ActivityIntent() {
        this(null);
    }

    public ActivityIntent(Class<? extends Activity> activityClass) {
        this.activityClass = activityClass;
    }

    public Intent build() {
        if (activityClass == null) {
            return new Intent(ACTION_EXIT);
        }
        return new Intent().setClassName(AppRuntime.getContext(), activityClass.getName());
    }
}
