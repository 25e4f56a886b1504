package com.vallenix.android.uni.activity.portal;

import com.vallenix.android.uni.fragment.dialog.DefaultAlertDialogFragment;
import com.vallenix.android.zhaojiao.R;

/**
 * Shown when the callback lacks login=true. Confirming or canceling closes the login screen.
 */
public class LoginSsoActivity$LoginFailDialog extends DefaultAlertDialogFragment {
    @Override
    protected final String getTitle() {
    	return getString(R.string.login_sso_fail);
    }

    @Override
    protected final String getMessage() {
    	return getString(R.string.login_sso_fail_tip);
    }

    @Override
    protected final String getButtonText() {
        return null;
    }
}
