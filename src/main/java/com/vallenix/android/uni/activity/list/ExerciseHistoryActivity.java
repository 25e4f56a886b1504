package com.vallenix.android.uni.activity.list;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.base.BaseCourseActivity;
import com.vallenix.android.uni.fragment.list.ExerciseHistoryFragment;
import com.vallenix.android.uni.ui.bar.BackBar;
import com.vallenix.android.zhaojiao.R;

/**
 * The user's exercises of the course (the function list's 练习历史, the scanner's 记录); the
 * intent's extras ("course_id", "category_id") are the list's. The error practice's layout: a
 * title bar over the list.
 */
public class ExerciseHistoryActivity extends BaseCourseActivity {
    @ViewId(R.id.title_bar)
    private BackBar titleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.list_activity_error_practice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setTitle(getString(R.string.func_history));
        if (savedInstanceState == null) {
            Fragment fragment = new ExerciseHistoryFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }
}
