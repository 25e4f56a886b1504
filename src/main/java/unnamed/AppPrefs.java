package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallenix.android.common.data.VersionInfo;

/**
 * App-wide preferences (not per user): the last home sync time, guides already shown.
 */
public class AppPrefs {
    private static final AppPrefs INSTANCE = new AppPrefs();
    private SharedPreferences preferences;

    public static AppPrefs getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the preferences file with the app's context; later calls keep the first one.
     */
    public static void init(Context context) {
        synchronized (INSTANCE) {
            if (INSTANCE.preferences == null) {
                INSTANCE.preferences = context.getApplicationContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
            }
        }
    }

    public SharedPreferences getPreferences() {
        if (preferences == null) {
            init(AppRuntime.getContext());
        }
        return preferences;
    }

    public void setLastHomeSyncTime(long time) {
        getPreferences().edit().putLong("last.time.home.sync", time).apply();
    }

    /**
     * The newest published version, as the last version check stored it; null before any check.
     */
    public VersionInfo getVersionInfo() {
        return DataSource.getPrefStore().getVersionInfo();
    }

    public boolean isInterviewGuideShown() {
        return getPreferences().getBoolean("guide.interview.shown", false);
    }

    public void markInterviewGuideShown() {
        getPreferences().edit().putBoolean("guide.interview.shown", true).apply();
    }
}
