/*
 * Serializable data holder for one room: id, name, status, seat count and the number of people
 * seated now.
 */
package com.vallenix.android.module.zhaojiao.zjstudyroom.ui.floor.bean;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

public class FloorRoomBean extends BaseData implements Serializable {
    public long id;
    public String name;
    public int status;

    /**
     * 座位数
     */
    public int seatNum;
    /**
     * 在座人数
     */
    public int currentSeatNum;
}
