/*
 * Checks for the QQ package by asking the package manager for its info: finding it means
 * installed, and NameNotFoundException means not. The singleton instance holds no state, and the
 * check itself is static.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the QQ app is on the device.
 */
public class QQHelper {
    private static final QQHelper INSTANCE = new QQHelper();

    public static QQHelper getInstance() {
        return INSTANCE;
    }

    public static boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
