package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Compares dotted version names ("1.0.10" is newer than "1.0.9").
 */
public class VersionUtils {

    /**
     * Negative, 0 or positive as a is older than, the same as or newer than b; null counts as
     * "0".
     */
    public static int compare(String a, String b) {
        String[] x = (a == null ? "0" : a).split("[.\\-]");
        String[] y = (b == null ? "0" : b).split("[.\\-]");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /**
     * The installed app's version name.
     */
    public static String getInstalledVersion() {
        Context context = AppRuntime.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
