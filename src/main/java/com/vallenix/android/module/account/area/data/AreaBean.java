/*
 * Public-field holder for one area entry: two ids, display names, pinyin, a prefix and an integer
 * type tag.
 */
package com.vallenix.android.module.account.area.data;

import com.vallenix.android.common.data.BaseData;

public class AreaBean extends BaseData {

    public long provinceId;
    public long schoolProvinceId;
    public String name;
    public String areaPinyin;
    public String schoolProvincePrefix;
    public String fullName;
    public int beanType;
}
