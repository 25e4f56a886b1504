package com.vallenix.android.module.zhaojiao.video.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * A stored chat message of a video: its id, the second of the video it was sent at and its
 * elements, each the chat service's original message as a JSON text.
 */
public class TimMessage extends BaseData {
    public long id;
    public long seekSecond;
    public List<TimMessageItem> items;

    public static class TimMessageItem extends BaseData {
        public String originalContent;
    }
}
