package com.vallenix.android.uni.activity.base;

import com.vallenix.android.uni.logic.CourseManager;

/**
 * A screen of one course, named by the "course_id" extra (the current course when absent).
 */
public abstract class BaseCourseActivity extends BaseActivity {

    public int getCourseId() {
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
