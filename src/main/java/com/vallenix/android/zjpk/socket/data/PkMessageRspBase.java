package com.vallenix.android.zjpk.socket.data;

/**
 * A message from the PK socket: its type, the PK sheet or room (bizId) it is about, and its body.
 */
public class PkMessageRspBase extends PkMessageBase {
    public String bizId;
}
