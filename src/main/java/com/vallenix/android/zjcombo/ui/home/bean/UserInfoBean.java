/*
 * Plain data holder for a user's numeric id, two integer point values, an image string and a
 * nickname.
 */
package com.vallenix.android.zjcombo.ui.home.bean;

import com.vallenix.android.common.data.BaseData;

/**
 * 连对用户路实体类
 */
public class UserInfoBean extends BaseData {

    public long userId;
    public int hitPoint;
    public int storePoint;
    public String headImage;
    public String nickname;
}
