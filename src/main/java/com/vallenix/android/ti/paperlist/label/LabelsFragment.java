package com.vallenix.android.ti.paperlist.label;

import com.vallenix.android.uni.activity.paper.PaperLabelsFragment;
import com.vallenix.android.uni.data.course.CourseWithConfig;
import com.vallenix.android.uni.logic.CourseManager;

/**
 * The paper labels of the course named by the "ti_course" argument (its prefix); a label opens its
 * papers.
 */
public class LabelsFragment extends PaperLabelsFragment {

    @Override
    public int getCourseId() {
        String prefix = getArguments() == null ? null : getArguments().getString("ti_course");
        CourseWithConfig[] courses = CourseManager.getInstance().courses;
        for (int i = 0; courses != null && i < courses.length; i++) {
            if (courses[i].getPrefix().equals(prefix)) {
                return courses[i].getId();
            }
        }
        return super.getCourseId();
    }
}
