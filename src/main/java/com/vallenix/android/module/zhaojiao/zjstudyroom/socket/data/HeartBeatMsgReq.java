/*
 * Socket request message that adds a start time to the base request fields.
 */
package com.vallenix.android.module.zhaojiao.zjstudyroom.socket.data;

public class HeartBeatMsgReq extends SocketReqBaseMsg {
    public long startTime;
}
