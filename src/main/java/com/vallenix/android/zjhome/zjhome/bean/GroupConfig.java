/*
 * Holds a group's title and an onOff flag, extending BaseData.
 */
package com.vallenix.android.zjhome.zjhome.bean;

import com.vallenix.android.common.data.BaseData;

public class GroupConfig extends BaseData {
    public String title;
    public boolean onOff;
}
