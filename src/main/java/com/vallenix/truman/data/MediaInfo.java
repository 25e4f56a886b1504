package com.vallenix.truman.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A replay's media as the player opened it: its length in milliseconds.
 */
public class MediaInfo extends BaseData {
    private int duration;

    public MediaInfo(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }
}
