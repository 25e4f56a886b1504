package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallenix.android.common.data.VersionInfo;

/**
 * Which guides and prompts the user has seen: the rating prompt, the feature guides, and the last
 * version the update prompt was about.
 */
public class GuidePrefs {
    private static final GuidePrefs INSTANCE = new GuidePrefs();
    private static final String KEY_RATED = "rated";
    private static final String KEY_RATE_GUIDE_TIME = "rate.guide.time";
    private static final String KEY_FIRST_USE_TIME = "first.use.time";
    private static final String KEY_TIME_OFFSET = "time.offset";

    private SharedPreferences preferences;

    public static GuidePrefs getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        if (preferences == null) {
            preferences = AppRuntime.getContext().getSharedPreferences("guide_prefs", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public void markRated() {
        prefs().edit().putBoolean(KEY_RATED, true).apply();
    }

    public boolean isRated() {
        return prefs().getBoolean(KEY_RATED, false);
    }

    /**
     * When the app was first used; the first call records now.
     */
    public long getFirstUseTime() {
        long time = prefs().getLong(KEY_FIRST_USE_TIME, 0);
        if (time == 0) {
            time = System.currentTimeMillis();
            prefs().edit().putLong(KEY_FIRST_USE_TIME, time).apply();
        }
        return time;
    }

    public long getRateGuideTime() {
        return prefs().getLong(KEY_RATE_GUIDE_TIME, 0);
    }

    public void setRateGuideTime(long time) {
        prefs().edit().putLong(KEY_RATE_GUIDE_TIME, time).apply();
    }

    /**
     * The version the update prompt was last about.
     */
    public void setVersionInfo(VersionInfo versionInfo) {
        prefs().edit().putString("prompted.version", versionInfo == null ? null : versionInfo.getCurrentVersion()).apply();
    }

    public boolean isTemplateGuideShown() {
        return prefs().getBoolean("guide.template.shown", false);
    }

    public void setTemplateGuideShown(boolean shown) {
        prefs().edit().putBoolean("guide.template.shown", shown).apply();
    }

    public boolean isRedianGuideShown() {
        return prefs().getBoolean("guide.redian.shown", false);
    }

    /**
     * The current-affairs (redian) sprint guide need not show again.
     */
    public void markShown() {
        prefs().edit().putBoolean("guide.redian.shown", true).apply();
    }

    /**
     * Whether the guide of this key was shown once.
     */
    public boolean hasShown(String key) {
        return prefs().getBoolean(key, false);
    }

    public void markShown(String key) {
        prefs().edit().putBoolean(key, true).apply();
    }

    /**
     * The server's time less the device's, in milliseconds (0 until the server has told it).
     */
    public long getTimeOffset() {
        return prefs().getLong(KEY_TIME_OFFSET, 0);
    }

    /**
     * Whether the material question tip was shown once.
     */
    /**
     * The profile page has been opened once.
     */
    public void markProfileVisited() {
        markShown("guide.profile.visited");
    }

    /**
     * Whether the about row flags a newer published version than the installed one.
     */
    public boolean shouldShowAboutRemind() {
        VersionInfo info = CommonPrefs.getInstance().getVersionInfo();
        return info != null && VersionUtils.compare(info.getCurrentVersion(), VersionUtils.getInstalledVersion()) > 0;
    }

    public boolean isScanGuideShown() {
        return hasShown("guide.scan.shown");
    }

    public void setScanGuideShown() {
        markShown("guide.scan.shown");
    }

    public boolean isMaterialTipShown() {
        return hasShown("guide.material.shown");
    }

    public void setMaterialTipShown() {
        markShown("guide.material.shown");
    }
}
