package com.vallenix.truman.activity;

import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;
import com.vallenix.android.zhaojiao.R;

/**
 * Progress dialog shown while tags load from onCreate; dismissed when the tags request finishes.
 */
public class LectureTagAllActivity$LoadingDialog extends ProgressDialogFragment {

    @Override
    protected final String getMessage() {
        return getString(R.string.loading);
    }

}
