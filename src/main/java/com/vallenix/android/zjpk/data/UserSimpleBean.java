package com.vallenix.android.zjpk.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A player of a PK as the match names them: id, name and avatar.
 */
public class UserSimpleBean extends BaseData {
    public int userId;
    public String name;
    public String headUrl;
}
