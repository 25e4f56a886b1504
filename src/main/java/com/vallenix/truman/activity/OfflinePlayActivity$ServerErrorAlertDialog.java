package com.vallenix.truman.activity;

import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.zhaojiao.R;

/**
 * Server error alert. Clicking its button makes OfflinePlayActivity finish.
 */
public class OfflinePlayActivity$ServerErrorAlertDialog extends FbAlertDialogFragment
{
@Override
protected final String getMessage()
{

        return getString(R.string.engine_server_error);
}

@Override
protected final String getNegativeButtonLabel()
{

        return null;
}
}
