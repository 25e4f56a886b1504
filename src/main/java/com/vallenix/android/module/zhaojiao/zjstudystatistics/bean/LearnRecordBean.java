/*
 * Plain BaseData holder for one study record: a statDate string, four long category durations, an
 * int duration, and int percentages for each category and two comparisons.
 */
package com.vallenix.android.module.zhaojiao.zjstudystatistics.bean;

import com.vallenix.android.common.data.BaseData;

/**
 * @Description 学习统计数据
 */
public class LearnRecordBean extends BaseData {

    public String statDate;
    public long videoDuration;
    public long practiceDuration;
    public long otherDuration;
    public long reciteDuration;
    public int duration;
    public int videoPercent;
    public int practicePercent;
    public int otherPercent;
    public int recitePercent;
    public int moreThanOthersPercent;// 超过其他同学的比例
    public int moreThanSelfPercent; //对比昨日超出百分比
}
