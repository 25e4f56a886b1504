/*
 * One room's data: room details, the current user's state, a findFriendTime value and the seat
 * list. The class is Serializable.
 */
package com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room.data;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.floor.bean.FloorRoomBean;

import java.io.Serializable;
import java.util.List;

public class RoomBean extends BaseData implements Serializable {

    public FloorRoomBean room;
    public UserStateBean userState;
    public int findFriendTime;
    /**
     * Elements are SeatBean, which is also Serializable.
     */
    public List<SeatBean> seats;
}
