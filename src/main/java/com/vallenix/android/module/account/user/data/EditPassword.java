package com.vallenix.android.module.account.user.data;

import com.vallenix.android.common.data.BaseData;

/**
 * Body of a password change: the current password (empty when none is set) and the new one.
 */
public class EditPassword extends BaseData {
    public String oldPassword;
    public String password;

    public EditPassword(String oldPassword, String password) {
        this.oldPassword = oldPassword;
        this.password = password;
    }
}
