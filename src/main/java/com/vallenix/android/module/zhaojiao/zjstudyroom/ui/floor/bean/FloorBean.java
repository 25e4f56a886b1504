/*
 * Data holder for one floor record: id, number, status, name and school section, on top of
 * BaseData.
 */
package com.vallenix.android.module.zhaojiao.zjstudyroom.ui.floor.bean;

import com.vallenix.android.common.data.BaseData;

public class FloorBean extends BaseData {

    public long id;
    public long num;
    public int status;
    public String name;
    public long schoolSection;
}
