package com.vallenix.android.zhaojiao.common.user;

import com.vallenix.android.common.data.BaseData;

/**
 * The user's study target: exam direction, school section, subject and area ids.
 */
public class UserTargetConfig extends BaseData {
    public long examDirect;
    public long schoolSection;
    public long subject;
    public long provinceId;
    public long cityId;
}
