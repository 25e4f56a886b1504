package com.vallenix.android.module.zixi.gridroom.data;

import com.vallenix.android.common.data.BaseData;

/**
 * The praises a user of a lesson got, and whether this user gave one of them.
 */
public class PraiseStata extends BaseData {
    private long userId;
    private int count;
    private boolean praised;

    public long getUserId() {
        return userId;
    }

    public int getCount() {
        return count;
    }

    public boolean isPraised() {
        return praised;
    }
}
