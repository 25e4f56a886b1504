/*
 * Customizes the shared "my lectures" screen so that it shows only one course. After the parent
 * builds the screen, the tab strip is hidden and swiping is turned off. The pager then holds the
 * single course with id 7, rendered by ZJLectureMyFragment.
 */
package com.vallenix.android.module.zhaojiao.zjke.ui.lecturemy;

import android.os.Bundle;
import android.view.View;

import com.vallenix.android.ke.activity.LectureMyActivity;
import com.vallenix.android.ke.data.LectureCourse;
import com.vallenix.android.ke.fragment.LectureMyFragment;
import com.vallenix.android.module.zhaojiao.zjke.R;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class ZJLectureMyActivity extends LectureMyActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate because the parent must create these views first. Hiding the
        // tabs and disabling paging suits a pager that holds at most one page.
        contentContainer.setBackgroundColor(getResources().getColor(R.color.white));
        courseLectureContainer.setPagingEnabled(false);
        tabLayout.setVisibility(View.GONE);
    }

    @Override
    public FragmentPagerItems.Creator createPagerItems() {
        FragmentPagerItems.Creator adapter = FragmentPagerItems.with(this);
        for (LectureCourse lectureCourse : this.lectureCourses) {
            // Only the course with id 7 gets a page
            if (lectureCourse.getId() == 7) {
                // Each page uses the course's short name as its title, and its arguments are built
                // from the course prefix and short name.
                adapter.add(lectureCourse.getShortName(), ZJLectureMyFragment.class,
                        LectureMyFragment.createArgs(lectureCourse.getPrefix(), lectureCourse.getShortName()));
            }
        }
        // If no course has id 7, the returned creator holds no pages.
        return adapter;
    }
}
