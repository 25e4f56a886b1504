package com.vallenix.android.uni.activity.register;

import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;

public class MobileVerifyActivity$IdentifyDialog extends ProgressDialogFragment {
    @Override
    protected final String getMessage() {
        return MobileVerifyActivity.quickVerifying
                       ? "正在快速验证"
                       : "正在验证";
    }
}
