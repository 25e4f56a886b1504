package com.vallenix.truman.activity;

import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;
import com.vallenix.android.zhaojiao.R;

/**
 * Progress dialog shown while a tag deletion runs; dismissed in the delete request's onFinish.
 */
public class LectureTagAllActivity$DeletingDialog extends ProgressDialogFragment {

    @Override
    protected final String getMessage() {
        return getString(R.string.deleting);
    }

}
