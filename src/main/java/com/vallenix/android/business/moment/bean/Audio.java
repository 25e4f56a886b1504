package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;

/**
 * An article's audio: where it is played from, its length and where the user stopped (ms).
 */
public class Audio extends BaseData {
    private String url;
    private int duration;
    private int breakpoint;

    public String getUrl() {
        return url;
    }

    public int getDuration() {
        return duration;
    }

    public int getBreakpoint() {
        return breakpoint;
    }
}
