package com.vallenix.android.uni.fragment.dialog;

import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;

/**
 * The loading dialog of the course screens.
 */
public class ProgressDialogFragment extends FbProgressDialogFragment {

    /**
     * The message shown; by default the common loading message.
     */
    protected String getProgressMessage() {
        return getLoadingText();
    }

    protected String getLoadingText() {
        return super.getMessage();
    }

    @Override
    protected String getMessage() {
        return getProgressMessage();
    }
}
