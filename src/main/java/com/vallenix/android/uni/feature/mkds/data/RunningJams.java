/*
 * Response holder that pairs the list of running jams with four version counters, exposed as the
 * label, jam, data and user versions of the short fields lv, jv, dv and uv.
 */
package com.vallenix.android.uni.feature.mkds.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class RunningJams extends BaseData{
    private long lv;
    private long jv;
    private long dv;
    private long uv;
    private List<RunningJam> running;

    public long getUserVersion() {
        return uv;
    }

    public long getDataVersion() {
        return dv;
    }

    public long getJamVersion() {
        return jv;
    }

    public long getLabelVersion() {
        return lv;
    }

    public List<RunningJam> getRunning() {
        return running;
    }
}
