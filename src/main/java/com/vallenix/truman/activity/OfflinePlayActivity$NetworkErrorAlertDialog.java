package com.vallenix.truman.activity;

import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.zhaojiao.R;

/**
 * Network error alert. Clicking its button makes OfflinePlayActivity finish.
 */
public class OfflinePlayActivity$NetworkErrorAlertDialog extends FbAlertDialogFragment
{
@Override
protected final String getMessage()
{

        return getString(R.string.engine_network_error);
}

@Override
protected final String getNegativeButtonLabel()
{

        return null;
}
}
