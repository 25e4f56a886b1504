package com.vallenix.android.uni.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A keypoint with its ancestors in the outline (path, each naming its parent) and how often it is
 * examined (frequency, 1 to 5).
 */
public class KeypointDetail extends BaseData {
    private Keypoint keypoint;
    private Keypoint[] path;
    private int frequency;

    public Keypoint getKeypoint() {
        return keypoint;
    }

    public void setKeypoint(Keypoint keypoint) {
        this.keypoint = keypoint;
    }

    public Keypoint[] getPath() {
        return path;
    }

    public int getFrequency() {
        return frequency;
    }
}
