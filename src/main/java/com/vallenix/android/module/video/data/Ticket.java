package com.vallenix.android.module.video.data;

import com.vallenix.android.common.data.BaseData;

/**
 * The pass that lets the live engine enter a room: the engine's version, the user (id, type, user
 * type), the room server's host and ports, and the signature and session it checks.
 */
public class Ticket extends BaseData {
    private final String version;
    private int id;
    private int type;
    private int userType;
    private String host;
    private int tcpPort;
    private int rtpPort;
    private int rtcpPort;
    private String signature;
    private String sess;

    public Ticket(String version) {
        this.version = version;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getHost() {
        return host;
    }

    /** Enters through the server given: its host and ports. */
    public void setServer(ServerConfig server) {
        host = server.host;
        tcpPort = server.tcpPort;
        rtpPort = server.rtpPort;
        rtcpPort = server.rtcpPort;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setTcpPort(int tcpPort) {
        this.tcpPort = tcpPort;
    }

    public void setRtpPort(int rtpPort) {
        this.rtpPort = rtpPort;
    }

    public void setRtcpPort(int rtcpPort) {
        this.rtcpPort = rtcpPort;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSess(String sess) {
        this.sess = sess;
    }
}
