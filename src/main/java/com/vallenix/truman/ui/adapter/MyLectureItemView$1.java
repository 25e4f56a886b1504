package com.vallenix.truman.ui.adapter;

import android.view.View;

import com.vallenix.truman.data.Teacher;

import unnamed.ActivityHolder;
import unnamed.ActivityNavigator2;

/**
 * Click handler opening a teacher's detail page. The view argument is not kept.
 */
public final class MyLectureItemView$1 implements View.OnClickListener {
	public MyLectureItemView$1(MyLectureItemView view, Teacher teacher) {
		this.teacher = teacher;
	}

	@Override
	public final void onClick(View view) {
		// Opens from whichever activity ActivityHolder holds as current at click time.
		ActivityNavigator2.openTeacherDetail(ActivityHolder
				.getInstance().currentActivity, this.teacher);
	}

	private Teacher teacher;
}
