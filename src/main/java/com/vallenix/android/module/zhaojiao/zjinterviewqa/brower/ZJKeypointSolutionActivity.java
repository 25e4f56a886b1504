/*
 * Handles the keypoint solution route at priority 1 and keeps KeypointSolutionActivity's id
 * loading, scope key and title. It differs only in the pager adapter. That adapter has one page
 * per question id and no trailing return page, and it uses ZJBaseSolutionFragment for each page.
 * Because the count equals the id count, every index that setCurrentIndex accepts in the base
 * class maps to a question.
 */
package com.vallenix.android.module.zhaojiao.zjinterviewqa.brower;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.gwy.question.common.BaseSolutionFragment;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import unnamed.BrowsePagerAdapter;
import unnamed.EmptyChecker;
import unnamed.SolutionConfig;
import unnamed.FbFragmentPagerAdapter;

@Route(value = {"/{tiCourse}/keypoint/{keypointId}/solution"}, priority = 1)
public class ZJKeypointSolutionActivity extends KeypointSolutionActivity {
    @Override
    public BrowsePagerAdapter createAdapter(@NonNull FragmentManager fragmentManager, String str, List<Long> list, String str2) {
        return new KeypointPagerAdapter(fragmentManager, str, list, str2);
    }

    // One page per id, with no return page and no page-width override.
    public static class KeypointPagerAdapter extends FbFragmentPagerAdapter {
        public String tiCourse;
        /**
         * Starts as an empty list, so a null or empty input yields a count of 0.
         */
        public List<Long> questionIds = new ArrayList();
        public String title;

        public KeypointPagerAdapter(@NonNull FragmentManager fragmentManager, String str, List<Long> list, String str2) {
            super(fragmentManager);
            this.tiCourse = str;
            this.title = str2;
            if (!EmptyChecker.isEmpty(list)) {
                this.questionIds = list;
            }
        }

        @Override
        public int getCount() {
            return this.questionIds.size();
        }

        @Override
        @NonNull
        public Fragment getItem(int i) {
            // A negative index returns a blank fragment instead of indexing the list.
            if (i < 0) {
                return new FbFragment();
            }
            BaseSolutionFragment newInstance = ZJBaseSolutionFragment.newInstance(this.tiCourse, this.questionIds.get(i).longValue(), this.title);
            // When marks are not to be shown for this course, the fragment gets a hidden-items
            // list holding 4, the same as in the base adapter.
            if (!SolutionConfig.shouldShowMark(this.tiCourse)) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(4);
                newInstance.setHiddenItems(arrayList);
            }
            return newInstance;
        }
    }
}
