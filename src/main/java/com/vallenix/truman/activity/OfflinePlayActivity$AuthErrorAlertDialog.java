package com.vallenix.truman.activity;

import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.zhaojiao.R;

/**
 * Authentication error alert. Clicking its button makes OfflinePlayActivity finish.
 */
public class OfflinePlayActivity$AuthErrorAlertDialog extends FbAlertDialogFragment
{
@Override
protected final String getMessage()
{

        return getString(R.string.engine_auth_error);
}

@Override
protected final String getNegativeButtonLabel()
{

        return null;
}
}
