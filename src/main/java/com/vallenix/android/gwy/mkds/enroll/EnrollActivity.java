package com.vallenix.android.gwy.mkds.enroll;

import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.uni.feature.mkds.activity.MkdsListActivity;

/** The mock exams open for enrolment of a course: the list of {@link MkdsListActivity}, for the route's course. */
public class EnrollActivity extends MkdsListActivity {
    @PathVariable
    public String tiCourse;
}
