/*
 * Quick-join response that carries the id of the assigned seat.
 */
package com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room.data;

import com.vallenix.android.common.data.BaseData;

public class QuickJoinBean extends BaseData {

    public long seatId;
}
