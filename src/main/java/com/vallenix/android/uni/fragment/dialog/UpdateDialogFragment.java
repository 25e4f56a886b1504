/*
 * Update prompt whose action button runs the base action handling and then starts the update
 * through UpdateManager. showUpdateDialog uses the stored time of the last prompt and the stored
 * version info to decide whether to prompt. When it does, it puts the version title and change log
 * into arguments and asks the host to show the dialog.
 */
package com.vallenix.android.uni.fragment.dialog;

import android.os.Bundle;

import com.vallenix.android.common.data.VersionInfo;

import unnamed.DataSource;
import unnamed.DialogHost;
import unnamed.PrefStore;
import unnamed.StringUtil;
import unnamed.UpdateManager;

public class UpdateDialogFragment extends CommonDialogFragment {
    @Override
    protected final String getActionText() {
        return "去升级";
    }

    @Override
    protected final void onActionClicked() {
        super.onActionClicked();
        UpdateManager.getInstance().startUpdate();
    }

    public static void showUpdateDialog(final DialogHost fragment, boolean force) {
        DataSource.getInstance();
        PrefStore setting = DataSource.getPrefStore();
        long now = System.currentTimeMillis();
        long updateTime = setting.getLastUpdatePromptTime();
        // Prompt at most once every ten days unless forced
        if (force || now - updateTime > 864000000L) {
            VersionInfo versionInfo = setting.getVersionInfo();
            if (versionInfo != null) {
                String title = "发现新版本 " + versionInfo.getCurrentVersion();
                String desc = versionInfo.getChangeLog();
                if (StringUtil.isNotEmpty(desc)) {
                    // Turns each stored backslash-n pair of characters into a real line break.
                    desc = desc.replace("\\n", "\n");
                }
                Bundle args = new Bundle();
                args.putString("title", title);
                args.putString("desc", desc);
                fragment.showDialog(UpdateDialogFragment.class, args);
                // The time is saved only when a dialog was requested, so missing version info does
                // not restart the interval.
                setting.setLastUpdatePromptTime(now);
            }
        }
    }
}
