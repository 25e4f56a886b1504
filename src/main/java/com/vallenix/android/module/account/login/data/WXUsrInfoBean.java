package com.vallenix.android.module.account.login.data;

import com.vallenix.android.common.data.BaseData;

/**
 * The WeChat profile bound to the account: nickname and avatar.
 */
public class WXUsrInfoBean extends BaseData {
    public String nickName;
    public String headImgUrl;
}
