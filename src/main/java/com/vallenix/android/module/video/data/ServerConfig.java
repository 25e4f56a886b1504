package com.vallenix.android.module.video.data;

import com.vallenix.android.common.data.BaseData;

/**
 * The live room's media server: its host and ports, which a ticket takes to enter the room.
 */
public class ServerConfig extends BaseData {
    public String host;
    public int tcpPort;
    public int rtpPort;
    public int rtcpPort;
}
