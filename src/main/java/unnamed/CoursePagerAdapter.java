/*
 * Pages the search screen's course choices, each page a SearchFragment for that choice's
 * CourseInfo. The count and the items are read again from SearchActivity.getCourseItems on each
 * call.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.vallenix.android.uni.activity.list.SearchActivity;
import com.vallenix.android.uni.fragment.list.SearchFragment;

/**
 * One search page a course choice of the search screen.
 */
public class CoursePagerAdapter extends FragmentPagerAdapter {
    private final SearchActivity activity;

    public CoursePagerAdapter(SearchActivity activity) {
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return SearchActivity.getCourseItems(activity).length;
    }

    @Override
    public Fragment getItem(int position) {
        return SearchFragment.newInstance(SearchActivity.getCourseItems(activity)[position].getCourseInfo());
    }

    /**
     * The page of the position that the pager holds.
     */
    public Fragment getFragment(ViewGroup pager, int position) {
        // FragmentPagerAdapter.instantiateItem reuses the fragment already attached under this
        // position's tag and calls getItem only when there is none.
        return (Fragment) instantiateItem(pager, position);
    }
}
