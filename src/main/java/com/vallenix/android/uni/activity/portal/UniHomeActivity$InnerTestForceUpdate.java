package com.vallenix.android.uni.activity.portal;

import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.zhaojiao.R;

/**
 * Forced update prompt for a newer inner test build. onBroadcast opens the download page when its
 * button is pressed.
 */
public class UniHomeActivity$InnerTestForceUpdate extends FbAlertDialogFragment
{

    @Override
    protected final String getMessage()
    {
        return getString(R.string.need_update_inner_test_dialog_message);
    }

    @Override
    protected final String getPositiveButtonLabel()
    {
        return getString(R.string.goon);
    }
}
