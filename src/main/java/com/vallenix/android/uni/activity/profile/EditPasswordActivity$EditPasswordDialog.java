package com.vallenix.android.uni.activity.profile;

import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;

/**
 * Progress dialog shown while the password change request runs.
 */
public class EditPasswordActivity$EditPasswordDialog extends ProgressDialogFragment {

        @Override
        protected final String getMessage() {
            return "正在修改密码";
        }
    }
