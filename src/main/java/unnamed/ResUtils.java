/*
 * Passes string look-ups on to ResourceUtils.getString for the given context.
 */
package unnamed;

import android.content.Context;

/**
 * Resource look-ups.
 */
public class ResUtils {

    public static String getString(Context context, int resId) {
        return ResourceUtils.getString(context, resId);
    }
}
