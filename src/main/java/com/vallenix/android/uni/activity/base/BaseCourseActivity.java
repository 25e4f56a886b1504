package com.vallenix.android.uni.activity.base;

import com.vallenix.android.uni.data.course.CourseWithConfig;
import com.vallenix.android.uni.logic.CourseManager;

/**
 * A screen of one course: the one its route names by prefix ("tiCourse", one of the course set's
 * courses), else the one of the "course_id" extra (the current course when absent).
 */
public abstract class BaseCourseActivity extends BaseActivity {

    public int getCourseId() {
        CourseWithConfig[] courses = CourseManager.getInstance().courses;
        for (CourseWithConfig course : courses == null ? new CourseWithConfig[0] : courses) {
            if (course.getPrefix().equals(getIntent().getStringExtra("tiCourse"))) {
                return course.getId();
            }
        }
        int courseId = getIntent().getIntExtra("course_id", 0);
        return courseId > 0 ? courseId : CourseManager.getInstance().getCourseId();
    }

    /**
     * Where the screen's exercises are kept; the mock exam screens keep theirs apart.
     */
    protected unnamed.ExerciseStore getExerciseStore() {
        return unnamed.ExerciseStore.getInstance();
    }
}
