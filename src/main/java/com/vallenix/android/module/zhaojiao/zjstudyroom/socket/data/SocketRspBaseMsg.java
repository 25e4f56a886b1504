/*
 * Incoming socket message with room, seat and type as ints, and the payload left as an unparsed
 * JSON element.
 */
package com.vallenix.android.module.zhaojiao.zjstudyroom.socket.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.JsonElement;

public class SocketRspBaseMsg extends BaseData {

    public int roomId;
    public int seatId;
    public int type;
    public JsonElement payLoad;
}
