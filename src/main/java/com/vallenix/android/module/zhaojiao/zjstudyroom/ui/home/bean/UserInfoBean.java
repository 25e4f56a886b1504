/*
 * User settings holding the message switch and sex, both as integer codes.
 */
package com.vallenix.android.module.zhaojiao.zjstudyroom.ui.home.bean;

import com.vallenix.android.common.data.BaseData;

public class UserInfoBean extends BaseData {

    public int msgSwitch;
    public int sex;
}
