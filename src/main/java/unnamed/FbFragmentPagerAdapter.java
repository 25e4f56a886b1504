package unnamed;

import androidx.fragment.app.FragmentManager;

/** A pager of fragments that tells which fragment a page of its pager holds. */
public abstract class FbFragmentPagerAdapter extends BrowsePagerAdapter {

    public FbFragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
