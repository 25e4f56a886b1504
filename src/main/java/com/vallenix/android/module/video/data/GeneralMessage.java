package com.vallenix.android.module.video.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A general packet of a live room, as the engine sends it in JSON; its type tells what it is about
 * (4: the praise stats changed).
 */
public class GeneralMessage extends BaseData {
    public int messageType;
}
