/*
 * Handles the code-entry step of password retrieval by phone, building on MobileVerifyActivity
 * with quick verification switched off. Instead of requesting a code, requestCode only relabels
 * the title bar. verifyCode sends the account and the typed code to the server, and on success
 * opens the password reset screen with both values. An expired or wrong code shows a toast and
 * clears the entry through resetVerifyCode, and each outcome is recorded through AnalyticsHelper.
 */
package com.vallenix.android.uni.activity.register;

import android.os.Bundle;

import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.zhaojiao.R;

import unnamed.ActivityNavigator;
import unnamed.AnalyticsHelper;
import unnamed.ApiException;
import unnamed.HttpApiException;
import unnamed.ToastUtil;
import unnamed.VerifyCodeRequest;
import unnamed.VerifyType;

public class RetrieveMobileVerifyActivity extends MobileVerifyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so anything the base onCreate reads from this flag still sees
        // its earlier value.
        quickVerifyDisabled = true;
    }

    @Override
    protected final void requestCode() {
        titleBar.setTitle(R.string.retrieve_password_title);
        titleBar.setRightText(getString(R.string.retrieve_verify_goon));
    }

    @Override
    protected final void verifyCode(final String account, final String code) {
        AnalyticsHelper.getInstance().logEvent(getBaseContext(), "fb_retrieve_phone_verify_next");
        new VerifyCodeRequest(account, code) {
            @Override
            protected final void onSucceed(Object userBean) {
                // Both the account and the code that just passed verification are handed on to the
                // reset screen.
                ActivityNavigator.openResetPassword(getActivity(), account, code);
                AnalyticsHelper.getInstance().logEvent(getBaseContext(), "fb_retrieve_phone_verify_succ");
            }

            @Override
            protected final void onNext() {
            }

            @Override
            protected final void onExpired() {
                ToastUtil.show(R.string.tip_veri_code_outdate);
                resetVerifyCode();
            }

            @Override
            protected final void onError() {
                ToastUtil.show(R.string.tip_veri_code_error);
                resetVerifyCode();
            }

            @Override
            protected final boolean onHttpError(HttpApiException ex) {
                // Failure is logged only when the base handler returns true, and that result is
                // passed back unchanged.
                boolean result = super.onHttpError(ex);
                if (result) {
                    AnalyticsHelper.getInstance().logError(getBaseContext(), "fb_retrieve_phone_verify_fail", ex);
                }
                return result;
            }

            @Override
            protected final void onApiError(ApiException ex) {
                // Logged before the base handler runs, then the entry is cleared the same way as
                // for a wrong code.
                AnalyticsHelper.getInstance().logError(getBaseContext(), "fb_retrieve_phone_verify_fail", ex);
                super.onApiError(ex);
                resetVerifyCode();
            }

            @Override
            protected final Class<? extends FbProgressDialogFragment> getProgressDialogClass() {
                return RegisterMobileActivity.SendVeriCodeDialog.class;
            }
        }.execute(RetrieveMobileVerifyActivity.this);
    }

    @Override
    protected final int getVerifyType() {
        // Same RETRIEVE type that RetrievePasswordActivity sends with its code request.
        return VerifyType.RETRIEVE;
    }
}
