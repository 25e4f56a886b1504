/*
 * Shows the code passed in the intent's "code.pc" extra and closes when the close view is tapped;
 * a missing or empty extra makes the activity finish at once.
 */
package com.vallenix.truman.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.zhaojiao.R;

import unnamed.StringUtil;

public class PcCodeActivity extends BaseActivity {
    private String pcCode;

    @ViewId(R.id.pc_code)
    TextView pcCodeView;

    @ViewId(R.id.pc_code_close)
    View closeView;

    @Override
    protected final int getLayoutId() {
        return R.layout.episode_pc_code_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pcCode = getIntent().getStringExtra("code.pc");
        // The return after finish() keeps the text and listener setup below from running on a
        // closing screen.
        if(!StringUtil.isNotEmpty(pcCode)) {
            finish();
            return;
        }

        pcCodeView.setText(pcCode);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
