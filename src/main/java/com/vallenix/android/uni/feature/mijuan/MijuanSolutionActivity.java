package com.vallenix.android.uni.feature.mijuan;

import com.vallenix.android.uni.activity.question.SolutionActivity;

/**
 * The solutions of the user's handed-in exclusive paper (mijuan) exercise; extras as for
 * SolutionActivity.
 */
public class MijuanSolutionActivity extends SolutionActivity {

    @Override
    protected String getLogPageName() {
        return "密卷解析";
    }
}
