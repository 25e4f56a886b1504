package com.vallenix.android.zjpk.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A user's public profile, as looked up by id.
 */
public class UserInfoBean extends BaseData {
    public int userId;
    public String nickName;
    public String headUrl;
}
