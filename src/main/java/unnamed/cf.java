package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * The pager adapter of the question and solution screens: one fragment a page, made when the page
 * comes near and dropped when it goes far away.
 */
public abstract class cf extends FragmentStatePagerAdapter {

    protected cf(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }
}
