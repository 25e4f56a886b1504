/*
 * The current user's state in a room: user id, status, timing direction, start time and display
 * time. The class is Serializable.
 */
package com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room.data;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

public class UserStateBean extends BaseData implements Serializable {

    public long userId;
    public int status;
    public int timeDirect;
    public long startTime;
    public long displayTime;
    public String displayTimeStr;
}
