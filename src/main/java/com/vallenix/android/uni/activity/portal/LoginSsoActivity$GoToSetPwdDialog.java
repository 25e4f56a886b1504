package com.vallenix.android.uni.activity.portal;

import com.vallenix.android.uni.fragment.dialog.DefaultAlertDialogFragment;
import com.vallenix.android.zhaojiao.R;

/**
 * Shown after cookie login succeeds. Confirming opens the set-password screen for accountName.
 */
public class LoginSsoActivity$GoToSetPwdDialog extends DefaultAlertDialogFragment {
    @Override
    protected final String getTitle() {
        return getString(R.string.login_sso_succ);
    }

    @Override
    protected final String getMessage() {
        return getString(R.string.login_sso_to_set_pwd_tip);
    }

    @Override
    protected final String getButtonText() {
        return null;
    }
}
