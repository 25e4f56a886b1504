package com.vallenix.android.zjhome.zjreport.data;

import com.vallenix.android.common.data.BaseData;

/**
 * Answers of one of the last seven days (day is the day of the month), or of all seven when day is
 * -1: how many, and the correct rate in percent.
 */
public class ZJReportSevenBean extends BaseData {
    public int day;
    public int totalCount;
    public float correctRate;
}
