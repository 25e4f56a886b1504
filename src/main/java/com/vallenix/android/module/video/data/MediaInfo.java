package com.vallenix.android.module.video.data;

import com.vallenix.android.common.data.BaseData;

/**
 * The recorded media of a replayed room: how long it runs, in milliseconds.
 */
public class MediaInfo extends BaseData {
    public long duration;
}
