/*
 * Shows help for joining a QQ group and displays the group number from the "qq.number" extra when
 * one is given.
 */
package com.vallenix.truman.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.zhaojiao.R;

import unnamed.StringUtil;

public class EpisodeJoinQQGroupHelpActivity extends BaseActivity {
    private String qqNumber;
    @ViewId(R.id.title_join_qq_group_help)
    TextView joinQQGroupHelpTitle;
    @ViewId(R.id.qq_group_number_container)
    View qqNumberContainer;
    @ViewId(R.id.qq_group_number)
    TextView qqNumberView;

    @Override
    protected final int getLayoutId() {
        return R.layout.episode_join_qq_group_help_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fake bold makes the title heavier through the paint instead of a bold typeface.
        joinQQGroupHelpTitle.getPaint().setFakeBoldText(true);
        qqNumber = getIntent().getStringExtra("qq.number");
        // Without a number, the whole number container is hidden rather than showing an empty
        // field.
        if (StringUtil.isEmpty(qqNumber)) {
            qqNumberContainer.setVisibility(View.GONE);
        } else {
            qqNumberContainer.setVisibility(View.VISIBLE);
            qqNumberView.setText(qqNumber);
        }
    }
}
