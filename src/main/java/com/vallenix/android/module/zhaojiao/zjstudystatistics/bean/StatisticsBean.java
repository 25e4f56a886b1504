/*
 * Plain BaseData holder wrapping a todayLearningRecord LearnRecordBean, a list of LearnRecordBean
 * records, summary durations and a day count, plus two text fields.
 */
package com.vallenix.android.module.zhaojiao.zjstudystatistics.bean;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * @Description 封装实体
 */
public class StatisticsBean extends BaseData {

    public int studyDays;
    public String chickenSoup;
    public LearnRecordBean todayLearningRecord;
    public long sumDuration;
    public long maxSingleDuration;
    public String clockOffTip;
    public List<LearnRecordBean> singleLearningRecordList;
}
