package unnamed;

import android.view.View;

/**
 * Helpers of the pull-to-refresh screens.
 */
public final class PullRefreshUtils {
    private PullRefreshUtils() {
    }

    /**
     * Whether the content is scrolled to its top, so that a pull down refreshes it.
     */
    public static boolean canPullDown(View content) {
        return !content.canScrollVertically(-1);
    }
}
