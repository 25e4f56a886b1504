package com.vallenix.android.module.account.login.tourist;

import com.vallenix.android.common.data.BaseData;

/**
 * The account the tourist login endpoint creates: its user id and the token that identifies it.
 */
public class TouristInfo extends BaseData {
    private int userId;
    private String touristToken;

    public int getUserId() {
        return userId;
    }

    public String getTouristToken() {
        return touristToken;
    }
}
