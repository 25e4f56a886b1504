/*
 * Plain BaseData holder of share data: a long totalStudySecond plus four strings, including
 * consecutiveSign and signActivityReward.
 */
package com.vallenix.android.module.zhaojiao.zjstudystatistics.bean;

import com.vallenix.android.common.data.BaseData;

/**
 * @Description 签到分享实体
 */
public class SignShareBean extends BaseData {
    public long totalStudySecond;
    public String content;
    public String imageUrl;
    public String consecutiveSign;

    public String signActivityReward;
}
