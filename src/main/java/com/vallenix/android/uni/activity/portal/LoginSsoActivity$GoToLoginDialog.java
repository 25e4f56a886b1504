package com.vallenix.android.uni.activity.portal;

import com.vallenix.android.uni.fragment.dialog.DefaultAlertDialogFragment;
import com.vallenix.android.zhaojiao.R;

/**
 * Shown when the account already has a password. Confirming opens the login screen with the
 * account name.
 */
public class LoginSsoActivity$GoToLoginDialog extends DefaultAlertDialogFragment {
    @Override
    protected final String getTitle() {
    	return getString(R.string.login_sso_succ);
    }

    @Override
    protected final String getMessage() {
    	return getString(R.string.login_sso_to_login_tip);
    }

    @Override
    protected final String getButtonText() {
        return null;
    }
}
