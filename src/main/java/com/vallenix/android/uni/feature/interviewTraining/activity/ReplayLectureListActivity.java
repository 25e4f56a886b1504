/*
 * Screen that titles its bar with the replay lecture title and hosts a ReplayLectureFragment as
 * its list content.
 */
package com.vallenix.android.uni.feature.interviewTraining.activity;

import com.vallenix.android.uni.activity.base.BaseListActivity;
import com.vallenix.android.uni.fragment.base.BaseFragment;
import com.vallenix.android.zhaojiao.R;

public class ReplayLectureListActivity extends BaseListActivity {

    @Override
    protected final void setupTitleBar() {
        super.setupTitleBar();
        titleBar.setTitle(getString(R.string.interview_training_replay_lecture_title));
    }

    @Override
    protected final BaseFragment createFragment() {
        // Returns a fresh fragment on each call.
        return new ReplayLectureFragment();
    }
}
