package unnamed;

import android.app.Activity;

/**
 * Where a page was opened from: its "source" extra, else the page's own name.
 */
public final class PageSourceProvider {
    public static String getSource(Activity activity) {
        String source = activity == null ? null : activity.getIntent().getStringExtra("source");
        return source != null ? source : activity == null ? "" : activity.getClass().getSimpleName();
    }
}
