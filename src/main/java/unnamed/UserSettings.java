/*
 * Keeps one on/off flag in the "user_settings" preferences. It reads as off until setAlarmEnabled
 * stores a value, and isLiveAlertEnabled returns the same flag.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's settings kept on the device: whether the live-lecture reminders are on.
 */
public class UserSettings {
    private static final UserSettings INSTANCE = new UserSettings();

    public static UserSettings getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppRuntime.getContext().getSharedPreferences("user_settings", Context.MODE_PRIVATE);
    }

    public boolean isAlarmEnabled() {
        return prefs().getBoolean("alarm.enabled", false);
    }

    public boolean isLiveAlertEnabled() {
        return isAlarmEnabled();
    }

    public void setAlarmEnabled(boolean enabled) {
        // apply updates the in-memory preferences at once and writes to disk later, so the next
        // read already sees the new value.
        prefs().edit().putBoolean("alarm.enabled", enabled).apply();
    }
}
