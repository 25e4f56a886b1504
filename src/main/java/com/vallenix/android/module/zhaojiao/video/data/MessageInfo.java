package com.vallenix.android.module.zhaojiao.video.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A custom chat message of a video (the data of a custom element), shown in the video's chat by its text.
 */
public class MessageInfo extends BaseData {
    public String text;
}
