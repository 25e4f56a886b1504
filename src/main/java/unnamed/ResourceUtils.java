/*
 * Reads strings from a context's resources and drawables through ResourcesCompat, which takes the
 * theme used to resolve themed attributes.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

/**
 * Resource look-ups that work on every Android version.
 */
public class ResourceUtils {

    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * The theme may be null; ResourcesCompat then loads the drawable without one.
     */
    public static Drawable getDrawable(Resources resources, int resId, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(resources, resId, theme);
    }
}
