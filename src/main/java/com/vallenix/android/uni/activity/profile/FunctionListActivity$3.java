package com.vallenix.android.uni.activity.profile;

import android.view.View;

/**
 * Listener for sprint entries that are not open yet. It swallows clicks so they never reach
 * onClick.
 */
final class FunctionListActivity$3 implements View.OnClickListener {

    FunctionListActivity$3(FunctionListActivity activity) {
    }

    @Override
    public final void onClick(View v) {
        // 未上线的模块不响应点击
    }
}
