/*
 * Plain BaseData holder of sign status with a nested SignActivityBean.
 */
package com.vallenix.android.module.zhaojiao.zjstudystatistics.bean;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * @Description 签到json返回列表
 */
public class SignInfoBean extends BaseData {

    public int consecutiveSign;
    /**
     * Holds Long values, not SignFlowBean objects.
     */
    public List<Long> signFlows;
    public boolean signToday;
    public SignActivityBean signActivityDTO;
}
