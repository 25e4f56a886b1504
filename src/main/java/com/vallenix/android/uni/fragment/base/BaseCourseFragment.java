package com.vallenix.android.uni.fragment.base;

import com.vallenix.android.uni.logic.CourseManager;

/**
 * A fragment of one course, named by the "course_id" argument (the current course when absent).
 */
public abstract class BaseCourseFragment extends BaseFragment {

    public int getCourseId() {
        int courseId = getArguments() == null ? 0 : getArguments().getInt("course_id", 0);
        return courseId > 0 ? courseId : CourseManager.getInstance().getCourseId();
    }
}
