package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/** The pages of the community search, each searching for the word it is handed. */
public abstract class SearchTabsAdapter extends FragmentPagerAdapter {

    /** A page that searches. */
    public interface Searchable {
        void search(String keyword);
    }

    public SearchTabsAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /** The page at the position, as the pager made it (null before). */
    public Fragment getPage(FragmentManager fm, int viewPagerId, int position) {
        return fm.findFragmentByTag("android:switcher:" + viewPagerId + ":" + getItemId(position));
    }
}
