package com.vallenix.android.zjpk.result.bean;

import com.vallenix.android.common.data.BaseData;

import com.vallenix.android.zjpk.room.data.PKRoomInfoBean;

/**
 * A friend's invitation to play again, in a new room.
 */
public class RoomAgainBean extends BaseData {
    public PKRoomInfoBean newRoom;
    public String msg;
}
