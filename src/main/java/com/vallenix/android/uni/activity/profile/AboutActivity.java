/*
 * Fills the about screen once, in onCreate. The first text is the app name followed by the
 * installed version. The version info stored in CommonPrefs is compared with that installed
 * version, and the second text is filled only when the stored version compares greater.
 */
package com.vallenix.android.uni.activity.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.data.VersionInfo;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.zhaojiao.R;

import unnamed.CommonPrefs;
import unnamed.VersionUtils;

/**
 * About the app: its name and installed version, and the newest published version with its
 * changes when it is newer (what the profile page's about row flags).
 */
public class AboutActivity extends BaseActivity {
    @ViewId(R.id.text_about_version)
    private TextView versionView;
    @ViewId(R.id.text_about_new_version)
    private TextView newVersionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String installed = VersionUtils.getInstalledVersion();
        // A null installed version leaves the app name followed by a single trailing space.
        versionView.setText(getString(R.string.app_name) + " " + (installed == null ? "" : installed));
        VersionInfo info = CommonPrefs.getInstance().getVersionInfo();
        // When no info is stored, or the stored version compares equal or lower, the else branch
        // runs.
        if (info != null && VersionUtils.compare(info.getCurrentVersion(), installed) > 0) {
            newVersionView.setText(getString(R.string.about_new_version, info.getCurrentVersion(), info.getChangeLog()));
        } else {
            // GONE rather than INVISIBLE, so the hidden text takes no room in the layout.
            newVersionView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.profile_activity_about;
    }
}
