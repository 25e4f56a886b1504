/*
 * Loads the lecture courses once in onCreate and, when they arrive, replaces lectureCourses with
 * them and gives the pager a fresh adapter built from that list. Each course becomes a
 * LectureMyFragment page titled with its short name, whose arguments carry the course prefix and
 * short name. createPagerItems reads the list as it stands, so it must be filled first.
 */
package com.vallenix.android.ke.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.PagerTabStrip;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.ke.R;
import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.ke.KeApi;
import com.vallenix.android.ke.data.LectureCourse;
import com.vallenix.android.ke.fragment.LectureMyFragment;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;

import java.util.ArrayList;
import java.util.List;

import unnamed.eye;
import unnamed.jse;

/** My lectures: one page of bought lectures for each lecture course, under a tab of its short name. */
public class LectureMyActivity extends BaseActivity {
    public View contentContainer;
    public FbViewPager courseLectureContainer;
    public PagerTabStrip tabLayout;
    /**
     * Fed only by the courses response; createPagerItems walks it in order, so its order is the
     * page order.
     */
    public final List<LectureCourse> lectureCourses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentContainer = findViewById(R.id.content_container);
        courseLectureContainer = findViewById(R.id.course_lecture_container);
        tabLayout = findViewById(R.id.tab_layout);
        KeApi.create().getCourses().C0(eye.b()).j0(jse.a())
                .subscribe(new ApiObserverCommon<BaseRsp<List<LectureCourse>>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<List<LectureCourse>> rsp) {
                        // Cleared first so a second response replaces the courses rather than
                        // appending; null data leaves it empty, and the pager then gets an adapter
                        // with no pages.
                        lectureCourses.clear();
                        if (rsp.getData() != null) {
                            lectureCourses.addAll(rsp.getData());
                        }
                        courseLectureContainer.setAdapter(
                                new FragmentPagerItemAdapter(getSupportFragmentManager(), createPagerItems().create()));
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ke_lecture_my_activity;
    }

    /** A page for each course. */
    public FragmentPagerItems.Creator createPagerItems() {
        FragmentPagerItems.Creator items = FragmentPagerItems.with(this);
        // Example: courses with short names A and B, in that order, give two pages titled A and B.
        for (LectureCourse course : lectureCourses) {
            items.add(course.getShortName(), LectureMyFragment.class,
                    LectureMyFragment.createArgs(course.getPrefix(), course.getShortName()));
        }
        return items;
    }
}
