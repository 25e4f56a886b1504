package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Per-user flags of the course app.
 */
public class UniPrefs {
    private static final UniPrefs INSTANCE = new UniPrefs();
    private SharedPreferences preferences;

    public static UniPrefs getInstance() {
        return INSTANCE;
    }

    public SharedPreferences getPreferences() {
        if (preferences == null) {
            preferences = AppRuntime.getContext().getSharedPreferences("uni_prefs", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    /**
     * Records that the current user has visited course set 100 (sydw), under "sydw.visit_" and the
     * user key.
     */
    public void setSydwVisited() {
        getPreferences().edit().putBoolean("sydw.visit_" + UserPrefs.getInstance().getUserKey(), true).apply();
    }
}
