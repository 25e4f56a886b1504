/*
 * Opens the teacher screen for the teacher bound at construction, using the activity currently
 * held by ActivityHolder rather than the clicked view's context.
 */
package com.vallenix.truman.ui.adapter;

import android.view.View;

import com.vallenix.truman.data.Teacher;

import unnamed.ActivityHolder;
import unnamed.ActivityNavigator;

public final class TeacherClickListener implements View.OnClickListener {
    private Teacher teacher;

    public TeacherClickListener(LectureAllItemView itemView, Teacher teacher) {
        this.teacher = teacher;
    }

    @Override
    public final void onClick(View v) {
        ActivityNavigator.navigateToTeacher(ActivityHolder.getInstance().activity, teacher);
    }
}
