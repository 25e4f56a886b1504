package com.vallenix.android.uni.activity.list;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.base.BaseCourseActivity;
import com.vallenix.android.uni.activity.question.CollectSolutionActivity;
import com.vallenix.android.uni.activity.question.NoteSolutionActivity;
import com.vallenix.android.uni.fragment.list.ErrorHistoryFragment;
import com.vallenix.android.uni.ui.bar.BackBar;
import com.vallenix.android.zhaojiao.R;

import unnamed.QuestionListType;

/**
 * The keypoints of the user's collected questions (extra "type" QuestionListType.Collect) or noted
 * ones (Note), with how many, as the wrong ones are listed; a tap opens their solutions. The error
 * practice's layout: a title bar over the list.
 */
public class QuestionListActivity extends BaseCourseActivity {
    @ViewId(R.id.title_bar)
    private BackBar titleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.list_activity_error_practice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean collect = getIntent().getSerializableExtra("type") == QuestionListType.Collect;
        titleBar.setTitle(getString(collect ? R.string.func_collect : R.string.func_note));
        if (savedInstanceState == null) {
            Fragment fragment = new ErrorHistoryFragment();
            fragment.setArguments(collect ? ErrorHistoryFragment.createArguments("collects", CollectSolutionActivity.class)
                    : ErrorHistoryFragment.createArguments("notes", NoteSolutionActivity.class));
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }
}
