/*
 * Thin helpers for card texts; a keypoint with no name yields an empty string rather than null.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.uni.data.Keypoint;

/**
 * Texts of the data cards.
 */
public class TextFormatter {
    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static CharSequence keypointText(Keypoint keypoint) {
        return keypoint.getName() == null ? "" : keypoint.getName();
    }
}
