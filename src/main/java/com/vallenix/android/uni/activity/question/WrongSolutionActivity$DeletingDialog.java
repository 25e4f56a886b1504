package com.vallenix.android.uni.activity.question;

import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;
import com.vallenix.android.zhaojiao.R;

public class WrongSolutionActivity$DeletingDialog extends ProgressDialogFragment {
    @Override
    protected final String getMessage() {
        return this.getString(R.string.deleting);
    }
}
