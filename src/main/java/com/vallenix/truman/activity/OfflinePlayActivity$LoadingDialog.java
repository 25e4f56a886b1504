package com.vallenix.truman.activity;

import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.zhaojiao.R;

/**
 * Shown while playback stalls and dismissed once engine progress moves again.
 */
public class OfflinePlayActivity$LoadingDialog extends FbProgressDialogFragment
{
@Override
protected final String getMessage()
{

        return getString(R.string.play_load_data);
}
}
