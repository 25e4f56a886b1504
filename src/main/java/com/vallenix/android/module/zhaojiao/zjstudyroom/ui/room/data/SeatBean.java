/*
 * One seat in a room, with its index, id, status, study time, key point and the occupant's profile
 * fields.
 */
package com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room.data;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

public class SeatBean extends BaseData implements Serializable  {

    public int index;
    /**
     * Set when this seat belongs to the current user.
     */
    public boolean me;
    public long id;
    public int status;
    public long studyTime;
    public String keyPoint;
    public String headImg;
    public String nickName;
    public int sex;
    public String province;
}
