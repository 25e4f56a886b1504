package com.vallenix.android.module.video.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A room notice of the live service; its type tells what changed (4: a praise was given).
 */
public class GeneralMessage extends BaseData {
    public int messageType;
    public String content;
}
