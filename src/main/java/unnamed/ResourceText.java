package unnamed;

import android.content.Context;
import android.widget.TextView;

/**
 * Texts of the app's resources and of data, as views show them.
 */
public final class ResourceText {
    public static CharSequence getText(Context context, int resId) {
        return context.getText(resId);
    }

    public static void setText(Context context, TextView view, String text) {
        view.setText(text);
    }
}
