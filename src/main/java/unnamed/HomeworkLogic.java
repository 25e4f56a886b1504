/*
 * Stores the flag per user in the "homework" preferences, under a key scoped by
 * LocalPrefs.userKey; a flag never set reads as false.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether homework came that the user has not looked at (the homework list clears it).
 */
public class HomeworkLogic {
    private static final HomeworkLogic INSTANCE = new HomeworkLogic();
    private SharedPreferences preferences;

    public static HomeworkLogic getInstance() {
        return INSTANCE;
    }

    /**
     * The preferences are opened on first use rather than when the singleton is built, since that
     * may happen before AppRuntime has a context.
     */
    private SharedPreferences prefs() {
        if (preferences == null) {
            preferences = AppRuntime.getContext().getSharedPreferences("homework", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public boolean hasNewHomework() {
        return prefs().getBoolean(LocalPrefs.userKey("homework.new"), false);
    }

    public void setHasNewHomework(boolean hasNew) {
        prefs().edit().putBoolean(LocalPrefs.userKey("homework.new"), hasNew).apply();
    }
}
