package com.vallenix.android.uni.fragment.dialog;

import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;

/**
 * A message with only a confirm button.
 */
public class ConfirmDialogFragment extends FbAlertDialogFragment {
    @Override
    protected String getNegativeButtonLabel() {
        return null;
    }
}
