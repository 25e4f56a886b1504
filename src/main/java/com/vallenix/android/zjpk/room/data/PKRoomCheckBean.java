package com.vallenix.android.zjpk.room.data;

import com.vallenix.android.common.data.BaseData;

import com.vallenix.android.zjpk.data.PKQuestionBean;

/**
 * The user's open friend room, if any, and the PK to go back to when it is being played.
 */
public class PKRoomCheckBean extends BaseData {
    public PKRoomInfoBean room;
    public PKQuestionBean pkInfoRecover;
}
