/*
 * Study-record data holding the study time, the earlier study time and the start time.
 */
package com.vallenix.android.module.zhaojiao.zjstudyroom.ui.home.bean;

import com.vallenix.android.common.data.BaseData;

public class StudyRecordBean extends BaseData {

    public long studyTime;
    public long preStudyTime;
    public long startTime;
}
