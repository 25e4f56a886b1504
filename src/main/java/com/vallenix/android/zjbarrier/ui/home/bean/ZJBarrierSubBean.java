/*
 * Data holder for one sub-barrier entry: key point id and name, flower count, status and type.
 */
package com.vallenix.android.zjbarrier.ui.home.bean;

import com.vallenix.android.common.data.BaseData;

public class ZJBarrierSubBean extends BaseData {
    public long keyPointId;
    public String keyPointName;
    public int flowerCount;
    public int status; // 关卡对应的状态
    public int type;
}
