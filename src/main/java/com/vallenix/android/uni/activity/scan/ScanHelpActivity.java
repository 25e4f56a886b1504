/*
 * Shows the scan help layout and reveals a button only when the "from" extra equals "from_home";
 * that button opens home for the current course and closes this screen, and in every other case it
 * is hidden.
 */
package com.vallenix.android.uni.activity.scan;

import android.os.Bundle;
import android.view.View;

import com.vallenix.android.uni.activity.base.BaseCourseActivity;
import com.vallenix.android.zhaojiao.R;

import unnamed.ActivityNavigator;

public class ScanHelpActivity extends BaseCourseActivity {

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_scan_help;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String from = getIntent().getStringExtra("from");
        View homeBtn = findViewById(R.id.btn_scan_help);
        // Calling equals on the literal means a missing extra (null) cannot throw and simply falls
        // to the hidden branch.
        if ("from_home".equals(from)) {
            findViewById(R.id.btn_scan_help).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openHome(ScanHelpActivity.this, getCourseId(), true);
                    finish();
                }
            });

            homeBtn.setVisibility(View.VISIBLE);
        } else {
            homeBtn.setVisibility(View.GONE);
        }
    }
}
