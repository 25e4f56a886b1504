/*
 * A one-page pager where every position yields a new ZJSearchPostsFragment titled with the posts
 * label. toTabIndex maps any position to tab 1. getCount returns 1, so only position 0 is ever
 * requested.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vallenix.android.module.zhaojiao.zjmoment.search.ZJSearchPostsFragment;

/** The zhaojiao community search: one page, the posts (the search's tab 1). */
public class SearchTabsPagerAdapter extends SearchTabsAdapter {
    private static final int TAB_POSTS = 1;

    public SearchTabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public static int toTabIndex(int position) {
        return TAB_POSTS;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment for the position is attached
        // yet, so a new instance here is expected.
        return new ZJSearchPostsFragment();
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "帖子";
    }
}
