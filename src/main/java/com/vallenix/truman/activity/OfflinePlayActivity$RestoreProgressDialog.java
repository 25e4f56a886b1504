package com.vallenix.truman.activity;

import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.zhaojiao.R;

/**
 * Offers to resume at the saved position. Its button seeks there, while cancelling only records
 * analytics.
 */
public class OfflinePlayActivity$RestoreProgressDialog extends FbAlertDialogFragment
{
@Override
protected final String getMessage()
{

        return super.getString(R.string.play_offline_restore_progress);
}

@Override
protected final String getPositiveButtonLabel()
{

        return getString(R.string.play_offline_restore_ok);
}

@Override
protected final String getNegativeButtonLabel()
{

        return getString(R.string.cancel);
}
}
