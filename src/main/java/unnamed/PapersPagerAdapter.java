package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.vallenix.android.uni.activity.paper.PapersActivity;
import com.vallenix.android.uni.config.PaperConfig;

/**
 * The pages of the papers screen, one per configured list: the recommended papers or the labels.
 * The page fragments belong to the papers part of the app and are made by class name.
 */
public class PapersPagerAdapter extends FragmentPagerAdapter {
    private final PapersActivity activity;

    public PapersPagerAdapter(PapersActivity activity) {
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        PaperConfig.PaperListType type = PapersActivity.getPaperListTypes(activity)[position];
        String className = type == PaperConfig.PaperListType.RECOMMEND
                ? "com.vallenix.android.uni.activity.paper.RecommendPapersFragment"
                : "com.vallenix.android.uni.activity.paper.PaperLabelsFragment";
        Fragment fragment = activity.getSupportFragmentManager().getFragmentFactory()
                .instantiate(activity.getClassLoader(), className);
        Bundle args = new Bundle();
        args.putInt("course_id", activity.getIntent().getIntExtra("course_id", 0));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return PapersActivity.getPaperListTypes(activity).length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return PapersActivity.getPaperListTypes(activity)[position].title;
    }
}
