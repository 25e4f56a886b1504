package com.vallenix.android.uni.data;

import com.vallenix.android.common.data.BaseData;

/**
 * The user's settings as the server keeps them: nickname, gender and province.
 */
public class UserInfo extends BaseData {
    private String nickname;
    private int gender;
    private int province;

    public String getNickname() {
        return nickname;
    }
}
