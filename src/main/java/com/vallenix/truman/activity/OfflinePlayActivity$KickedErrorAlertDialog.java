package com.vallenix.truman.activity;

import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.zhaojiao.R;

/**
 * Kicked error alert. Clicking its button makes OfflinePlayActivity finish.
 */
public class OfflinePlayActivity$KickedErrorAlertDialog extends FbAlertDialogFragment
{
@Override
protected final String getMessage()
{

        return getString(R.string.engine_kicked_error);
}

@Override
protected final String getNegativeButtonLabel()
{

        return null;
}
}
