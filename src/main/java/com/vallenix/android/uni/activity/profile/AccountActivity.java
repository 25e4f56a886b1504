/*
 * Shows the signed-in account from UserPrefs once, in onCreate. The login name is shown as it is;
 * the nickname and email each follow their label and a colon.
 */
package com.vallenix.android.uni.activity.profile;

import android.os.Bundle;
import android.widget.TextView;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.data.User;
import com.vallenix.android.zhaojiao.R;

import unnamed.UserPrefs;

/**
 * The signed-in account: the name it signs in with, its nickname and email.
 */
public class AccountActivity extends BaseActivity {
    @ViewId(R.id.text_account_name)
    private TextView nameView;
    @ViewId(R.id.text_account_nick)
    private TextView nickView;
    @ViewId(R.id.text_account_email)
    private TextView emailView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        User user = UserPrefs.getInstance().getUser();
        // The login name is read separately from the User object, so it is set even when getUser
        // returns null.
        nameView.setText(UserPrefs.getInstance().getLoginName());
        // A missing user or nickname prints the label with nothing after it, such as "label: "
        // rather than "label: null"; the email line below does the same.
        nickView.setText(getString(R.string.account_nick) + ": " + (user == null || user.getNickname() == null ? "" : user.getNickname()));
        emailView.setText(getString(R.string.account_email) + ": " + (user == null || user.getEmail() == null ? "" : user.getEmail()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.profile_activity_account;
    }
}
