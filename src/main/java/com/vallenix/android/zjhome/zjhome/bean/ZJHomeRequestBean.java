/*
 * Pairs an integer type with an unparsed Gson JsonElement payload, extending BaseData.
 */
package com.vallenix.android.zjhome.zjhome.bean;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.JsonElement;

public class ZJHomeRequestBean extends BaseData {
    public int type;
    public JsonElement data;
}
