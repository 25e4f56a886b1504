package com.vallenix.android.zhaojiao.common.user;

import com.vallenix.android.common.data.BaseData;

/**
 * A school section (stage) that can be chosen as a study target.
 */
public class TargetSchool extends BaseData {
    public long id;
    public String name;
}
