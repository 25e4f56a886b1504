package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/** A pager of fragments that tells which fragment a page of its pager holds. */
public abstract class FbFragmentPagerAdapter extends FragmentPagerAdapter {

    private final FragmentManager fragmentManager;

    public FbFragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fragmentManager;
    }

    /** The fragment of the page; null while the page is not made. */
    public Fragment getFragment(View pager, int position) {
        return fragmentManager.findFragmentByTag("android:switcher:" + pager.getId() + ":" + getItemId(position));
    }
}
