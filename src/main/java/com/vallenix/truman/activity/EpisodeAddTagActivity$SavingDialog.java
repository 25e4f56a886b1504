package com.vallenix.truman.activity;

import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;
import com.vallenix.android.zhaojiao.R;

/**
 * Progress dialog shown while the save request runs.
 */
public class EpisodeAddTagActivity$SavingDialog extends ProgressDialogFragment {

    @Override
    protected final String getMessage() {
        return getString(R.string.saving);
    }
}
