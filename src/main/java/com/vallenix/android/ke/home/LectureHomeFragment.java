/*
 * Inflates the home layout, then calls loadData once the view exists. loadData and setupPager do
 * nothing in this class, so tabs and pages appear only when a subclass loads the courses and calls
 * onCoursesLoaded, which updates the course views, builds the pager and selects a course. A failed
 * load only shows a toast.
 */
package com.vallenix.android.ke.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.vallenix.android.business.ke.data.LectureCourse;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.zhaojiao.R;

import java.util.List;

import unnamed.PagerItemAdapter;
import unnamed.ToastUtils;

/**
 * The lecture home: one tab of goods per lecture course, with a switch to another target above
 * them. Subclasses load the courses and build the pages.
 */
public class LectureHomeFragment extends FbFragment {

    /** The views of R.layout.ke_lecture_home_fragment. */
    public static final class Binding {
        public final View root;
        public final View headerExtraView;
        public final TextView switchTarget;
        public final TabLayout tabLayout;
        public final View tabExtraView;
        public final View tabExtraSpace;
        public final ViewPager viewPager;

        Binding(View view) {
            root = view;
            headerExtraView = view.findViewById(R.id.header_extra_view);
            switchTarget = view.findViewById(R.id.switch_target);
            tabLayout = view.findViewById(R.id.tab_layout);
            tabExtraView = view.findViewById(R.id.tab_extra_view);
            tabExtraSpace = view.findViewById(R.id.tab_extra_space);
            viewPager = view.findViewById(R.id.view_pager);
        }
    }

    public Binding binding;
    public PagerItemAdapter pagerAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = new Binding(inflater.inflate(R.layout.ke_lecture_home_fragment, container, false));
        return binding.root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    /** Loads the courses, then hands them to onCoursesLoaded, or calls onLoadFailed. */
    public void loadData() {
    }

    public void onCoursesLoaded(List<LectureCourse> courses) {
        // binding is null until onCreateView has run, so a result that arrives before then is
        // dropped.
        if (binding == null) {
            return;
        }
        // The views are updated and the pager built before a course is picked, because the pick
        // reads the pager's current item.
        updateCourseViews(courses);
        setupPager(courses);
        if (!courses.isEmpty()) {
            // The current page is clamped to the last course: page 4 with 3 courses selects index
            // 2. An empty list selects nothing and leaves the switch text as it was.
            onCourseSelected(courses.get(Math.min(binding.viewPager.getCurrentItem(), courses.size() - 1)));
        }
    }

    public void onLoadFailed() {
        ToastUtils.show(R.string.ke_lecture_home_load_failed);
    }

    /** Views beside the tabs that show the loaded courses; the tabs alone here. */
    public void updateCourseViews(List<LectureCourse> courses) {
    }

    public void setupPager(List<LectureCourse> courses) {
    }

    /**
     * Shows the chosen course's short name on the switch; it relies on binding being set, which
     * onCoursesLoaded checks.
     */
    public void onCourseSelected(LectureCourse course) {
        binding.switchTarget.setText(course.getShortName());
    }
}
