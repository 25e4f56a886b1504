package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/** The pager of a browse screen's pages (fragments); it tells which fragment a page holds. */
public abstract class BrowsePagerAdapter extends FragmentPagerAdapter {

    private final FragmentManager fragmentManager;

    public BrowsePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fragmentManager;
    }

    /** The fragment of the page; null while the page is not made. */
    public Fragment getFragment(View pager, int position) {
        return fragmentManager.findFragmentByTag("android:switcher:" + pager.getId() + ":" + getItemId(position));
    }
}
