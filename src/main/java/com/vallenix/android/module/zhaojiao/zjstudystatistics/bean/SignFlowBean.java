/*
 * Plain BaseData holder of one sign record: long id, userId, signDate, createTime, updateTime and
 * an int flag.
 */
package com.vallenix.android.module.zhaojiao.zjstudystatistics.bean;

import com.vallenix.android.common.data.BaseData;

/**
 * @Description 签到日期格式
 */
public class SignFlowBean extends BaseData {

    public long id;
    public long userId;
    public long signDate;
    public long createTime;
    public long updateTime;
    public int flag;
}
