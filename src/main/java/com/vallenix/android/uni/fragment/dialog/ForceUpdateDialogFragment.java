/*
 * Alert for a required update. Its title, message and confirm text come from string resources, it
 * has no cancel text, and shouldAllowCancel returns false.
 */
package com.vallenix.android.uni.fragment.dialog;

import com.vallenix.android.zhaojiao.R;

public class ForceUpdateDialogFragment extends AlertDialogFragment {
    @Override
    protected final String getTitleText() {
        return getString(R.string.need_update_dialog_title);
    }

    @Override
    protected final String getMessageText() {
        return getString(R.string.need_update_dialog_message);
    }

    @Override
    protected final String getConfirmText() {
        return getString(R.string.need_update_dialog_ok);
    }

    @Override
    protected final String getCancelText() {
        return null;
    }

    @Override
    protected final boolean shouldAllowCancel() {
        return false;
    }
}
