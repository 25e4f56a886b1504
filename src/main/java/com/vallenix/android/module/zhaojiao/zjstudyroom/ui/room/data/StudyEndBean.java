/*
 * End-of-study result holding a score type, real and planned study times, and a tip.
 */
package com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room.data;

import com.vallenix.android.common.data.BaseData;

public class StudyEndBean extends BaseData {

    public int studyScoreType;
    public long realStudyTime;
    public long planStudyTime;
    public String tip;
}
