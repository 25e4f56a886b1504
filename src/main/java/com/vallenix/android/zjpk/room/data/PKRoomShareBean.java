package com.vallenix.android.zjpk.room.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A new friend room and how to invite to it.
 */
public class PKRoomShareBean extends BaseData {
    public PKRoomInfoBean room;
    public MiniAppShareBean share;
}
