package com.vallenix.truman.activity;

import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;
import com.vallenix.android.zhaojiao.R;

/**
 * Progress dialog shown while both tag lists load.
 */
public class EpisodeAddTagActivity$LoadingDialog extends ProgressDialogFragment {

    @Override
    protected final String getMessage() {
        return getString(R.string.loading);
    }
}
