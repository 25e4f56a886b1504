package unnamed;

import android.view.View;

import java.util.Map;

/**
 * Click tracking of views: each click is logged with its element and properties.
 */
public class ViewTracker {
    private static final ViewTracker INSTANCE = new ViewTracker();

    public static ViewTracker getInstance() {
        return INSTANCE;
    }

    public static void setProperty(View view, String key, Object value) {
        int tagKey = key.hashCode();
        if ((tagKey >>> 24) < 2) {
            // setTag(int, Object) only accepts keys shaped like application resource ids
            tagKey |= 0x7f000000;
        }
        view.setTag(tagKey, value);
    }

    public void trackClick(View view, String element, Map<String, Object> properties) {
        StatLogger.getInstance().logEvent("click", element, String.valueOf(properties));
    }

    public void trackClick(CharSequence text, String element) {
        StatLogger.getInstance().logEvent("click", element, String.valueOf(text));
    }
}
