package com.vallenix.android.module.zhaojiao.video.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A chat service message as stored: its type and, for a custom element, its data text.
 */
public class MessageOriginBean extends BaseData {
    public String MsgType;
    public MsgContentBean MsgContent;

    public static class MsgContentBean extends BaseData {
        public String Data;
    }
}
