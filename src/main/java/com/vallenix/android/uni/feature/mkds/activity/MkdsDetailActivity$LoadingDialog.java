package com.vallenix.android.uni.feature.mkds.activity;

import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;

/**
 * Progress dialog with no message, used while the enroll count loads.
 */
public class MkdsDetailActivity$LoadingDialog extends ProgressDialogFragment
{
    @Override
    protected final String getMessage()
    {
        return null;
    }
}
