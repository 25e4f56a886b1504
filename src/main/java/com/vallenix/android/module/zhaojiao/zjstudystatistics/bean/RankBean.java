/*
 * Plain BaseData holder for one rank entry: name, imgUrl, todayStudyTime, studyDays, isMe.
 */
package com.vallenix.android.module.zhaojiao.zjstudystatistics.bean;

import com.vallenix.android.common.data.BaseData;

public class RankBean extends BaseData {

    public String name;
    public String imgUrl;
    public long todayStudyTime;
    public int studyDays;
    public boolean isMe;
}
