/*
 * A login screen built on the shared base login activity. It sets the title, pre-fills the account
 * field when an "account" extra is present, and on back opens the login/register entry screen as
 * the root of a fresh task instead of returning to the screen underneath.
 */
package com.vallenix.android.uni.activity.portal;

import android.content.Intent;
import android.os.Bundle;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.base.BaseLoginActivity;
import com.vallenix.android.uni.ui.bar.BackBar;
import com.vallenix.android.zhaojiao.R;

import unnamed.ActivityNavigator;

public class LoginActivity extends BaseLoginActivity {

    @ViewId(R.id.title_bar)
    private BackBar titleBar;

    @Override
    protected final int getLayoutId() {
        return R.layout.portal_activity_login;
    }

    @Override
    protected final void bindListeners() {
        super.bindListeners();
        titleBar.setTitle(getString(R.string.login));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is optional, so the account field is only filled when the caller supplied one.
        if (getIntent().hasExtra("account")) {
            String account = getIntent().getStringExtra("account");
            accountInputView.getInputView().setText(account);
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, LoginRegisterActivity.class);
        // CLEAR_TASK together with NEW_TASK clears the current task, so the entry screen becomes
        // its only activity. super.onBackPressed then finishes this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityNavigator.openIntent(this, intent, true);
        // Replaces the default exit animation with a fade-in and the app's own out animation.
        overridePendingTransition(android.R.anim.fade_in, R.anim.activity_out);
        super.onBackPressed();
    }
}
