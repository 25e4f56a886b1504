/*
 * Holds one city entry, where Gson maps the JSON keys id and parentId onto cityId and provinceId
 * and the other fields keep their own names.
 */
package com.vallenix.android.module.account.area.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class AreaCityBean extends BaseData {

    @SerializedName("id")
    public long cityId;

    public String areaPinyin;
    public String fullName;

    @SerializedName("parentId")
    public long provinceId;

    public String name;
}
