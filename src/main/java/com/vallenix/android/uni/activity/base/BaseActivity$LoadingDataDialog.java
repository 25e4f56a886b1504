package com.vallenix.android.uni.activity.base;

import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;
import com.vallenix.android.zhaojiao.R;

/**
 * Progress dialog showing the shared loading message.
 */
public class BaseActivity$LoadingDataDialog extends ProgressDialogFragment {
    @Override
    protected final String getMessage() {
        return getString(R.string.loading);
    }
}
