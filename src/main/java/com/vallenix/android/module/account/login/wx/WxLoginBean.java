package com.vallenix.android.module.account.login.wx;

import com.vallenix.android.common.data.BaseData;

/**
 * Result of a WeChat login: success is false when the WeChat account is not yet bound to a user.
 */
public class WxLoginBean extends BaseData {
    public boolean success;
    public int userId;
}
