/*
 * Base for outgoing socket messages, carrying room, seat and message type. `encode` passes any
 * instance, including a subclass, to `JsonUtils.toJson` and returns the resulting string.
 */
package com.vallenix.android.module.zhaojiao.zjstudyroom.socket.data;

import com.vallenix.android.common.data.BaseData;

import unnamed.JsonUtils;

public class SocketReqBaseMsg extends BaseData {

    public long roomId;
    public long seatId;
    public int type;

    public static final String encode(SocketReqBaseMsg reqBaseMsg) {
        return JsonUtils.toJson(reqBaseMsg);
    }
}
