package com.vallenix.android.zhaojiao.common.user;

import com.vallenix.android.common.data.BaseData;

/**
 * An exam direction: key is its id, value its display name.
 */
public class TargetType extends BaseData {
    public long key;
    public String value;
}
