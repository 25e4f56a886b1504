/*
 * One user action message, holding its type, id, tip, time and the sender's avatar and nickname.
 */
package com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room.data;

import com.vallenix.android.common.data.BaseData;

public class UserActionBean extends BaseData {

    public int actionType;
    public long msgId;
    public String tip;
    public long actionTime;
    public String headImg;
    /**
     * nickName is the only initialised string field, so it stays non-null until something assigns
     * null to it.
     */
    public String nickName = "";
}
