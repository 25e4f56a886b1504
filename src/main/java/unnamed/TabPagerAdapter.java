/*
 * Pages come from the list passed in, which is read live on each call: its size is the page count,
 * and each entry's class is instantiated by reflection when the pager first needs that position.
 * With the resume-only-current behaviour, only the shown page's fragment is resumed. A
 * position-to-fragment map, filled in instantiateItem and cleared in destroyItem, lets callers
 * reach a page's live fragment through getFragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * A pager of the tabs that TabConfigBuilder lists: each page a new instance of its fragment class.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private final List<TabConfigBuilder.Page> pages;

    public TabPagerAdapter(FragmentManager manager, List<TabConfigBuilder.Page> pages) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        try {
            // newInstance needs a public no-argument constructor; any reflection failure is
            // rethrown unchecked.
            return pages.get(position).fragmentClass.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).title;
    }

    private final android.util.SparseArray<Fragment> created = new android.util.SparseArray<>();

    @Override
    public Object instantiateItem(android.view.ViewGroup container, int position) {
        // The base class may hand back a fragment the manager already holds instead of calling
        // getItem, so recording it here covers both cases.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        created.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(android.view.ViewGroup container, int position, Object object) {
        created.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * The page's fragment while it lives, else null.
     */
    public Fragment getFragment(int position) {
        return created.get(position);
    }
}
