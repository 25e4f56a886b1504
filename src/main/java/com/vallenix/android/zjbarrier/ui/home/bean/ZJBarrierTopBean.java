/*
 * Data holder for one barrier's summary: key point, current and next level, skill percentage,
 * flower counts by state, and barrier progress counts.
 */
package com.vallenix.android.zjbarrier.ui.home.bean;

import com.vallenix.android.common.data.BaseData;

public class ZJBarrierTopBean extends BaseData {
    public long keyPointId;
    public String keyPointName;
    public int level; // 等级
    public int nextLevel; // 下一个等级
    public int skilledPercent;
    public int flowerCount; // 管卡已学习掌握小红花
    public int barrierCount;
    public int passBarrierCount;
    // 各个状态数量
    public int dissFlowerCount; // 待学习花朵数量
    public int passFlowerCount; // 可提分花朵数量
    public boolean last; // 当前管卡是否最后一个

}
