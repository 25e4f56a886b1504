/*
 * Feeds a pager of solution pages from the activity: the count comes from its question cache, and
 * the activity's newPage builds each page.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.vallenix.android.uni.activity.question.BaseSolutionActivity;

/**
 * The pages of a solution screen, one a question of its cache.
 */
public class SolutionPagerAdapter extends FragmentStatePagerAdapter {
    private final BaseSolutionActivity activity;

    public SolutionPagerAdapter(BaseSolutionActivity activity) {
        // Only the visible page is resumed; off-screen pages stay at STARTED.
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // With no cache yet, the pager shows zero pages.
        return activity.questionCache == null ? 0 : activity.questionCache.getCount();
    }

    @Override
    public Fragment getItem(int position) {
        return activity.newPage(position);
    }
}
