package com.vallenix.android.zjbarrier.ui.list.bean;

import com.vallenix.android.common.data.BaseData;

/**
 * The challenge of one keypoint: its level (1 to 4), the barriers and flowers won of all, and
 * whether it was played last.
 */
public class ZJBarrierBean extends BaseData {
    public long keyPointId;
    public String keyPointName;
    public int level;
    public int barrierCount;
    public int passBarrierCount;
    public int flowerCount;
    public int passFlowerCount;
    public boolean last;
    public transient int position;
}
