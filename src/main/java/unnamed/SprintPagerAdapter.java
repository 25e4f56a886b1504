/*
 * A one-page FragmentPagerAdapter whose only page is a SprintPapersFragment for the activity's
 * current sprint item. Its arguments come from SprintPapersFragment.createArguments plus a
 * course_id int read from the activity.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.vallenix.android.uni.activity.paper.NewSprintPapersActivity;
import com.vallenix.android.uni.activity.paper.SprintPapersFragment;
import com.vallenix.android.uni.data.protal.SprintMenuItem;

/**
 * The page of the sprint papers screen: the papers of its sprint.
 */
public class SprintPagerAdapter extends FragmentPagerAdapter {
    private final NewSprintPapersActivity activity;

    public SprintPagerAdapter(NewSprintPapersActivity activity) {
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // The position is ignored, and the item is read from the activity on each call.
        // FragmentPagerAdapter calls getItem only when no fragment for the page exists yet.
        SprintMenuItem item = NewSprintPapersActivity.getSprintItem(activity);
        Bundle args = SprintPapersFragment.createArguments(item.getType(), item.getId());
        args.putInt("course_id", activity.getCourseId());
        SprintPapersFragment fragment = new SprintPapersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return 1;
    }
}
