package com.vallenix.truman.activity;

import android.os.Bundle;

import com.vallenix.android.uni.fragment.dialog.DefaultAlertDialogFragment;
import com.vallenix.android.zhaojiao.R;

/**
 * Asks whether to save changed tags before leaving. Its button clicks and cancel reach the
 * activity as broadcasts.
 */
public class EpisodeAddTagActivity$WhetherSaveTagsDialog extends DefaultAlertDialogFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().setOnCancelListener(null);
    }

    @Override
    protected final String getMessage() {
        return getString(R.string.episode_whether_save_tags);
    }

    @Override
    protected final String getPositiveButtonLabel() {
        return getString(R.string.episode_save_tag);
    }

    @Override
    protected final String getNegativeButtonLabel() {
        return getString(R.string.do_not_save);
    }
}
