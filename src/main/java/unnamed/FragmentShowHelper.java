package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Page views of the pages a screen shows by itself (the home's tabs): each shown page is logged by
 * its name, like {@link PageTracker}'s.
 */
public class FragmentShowHelper {

    public static void onShown(Fragment fragment) {
        PageTracker.trackPage(fragment.getClass().getSimpleName());
    }
}
