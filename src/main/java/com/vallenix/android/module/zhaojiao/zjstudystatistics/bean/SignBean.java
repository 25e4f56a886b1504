/*
 * Plain BaseData holder of a long goalTime and two strings, logo and intervalDays.
 */
package com.vallenix.android.module.zhaojiao.zjstudystatistics.bean;

import com.vallenix.android.common.data.BaseData;

/**
 * @Description 签到数据
 */
public class SignBean extends BaseData {
    public long goalTime; //每日目标学习时长
    public String logo; //图标
    public String intervalDays; //时间段
}
