package com.vallenix.android.zjpk.home.data;

import com.vallenix.android.common.data.BaseData;

/**
 * 奖励展示数据
 */
public class RewardInfoBean extends BaseData {

    /**
     * 奖励日期，yyyyMMdd 格式
     */
    public String date;

    /**
     * 金币个数
     */
    public int gift;

    /**
     * 领取状态
     */
    public boolean status;
}
