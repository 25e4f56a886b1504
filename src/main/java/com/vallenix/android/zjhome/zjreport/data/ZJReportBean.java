package com.vallenix.android.zjhome.zjreport.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * The user's forecast report of a course: forecast score against the full mark, answers, the share
 * of users beaten, and per keypoint the correct rate against the goal rate (both in percent).
 */
public class ZJReportBean extends BaseData {
    public float forecastScore;
    public float maxForecastScore;
    public float fullMark;
    public int answerCount;
    public float beatRate;
    public List<KeypointReport> keypointReportList;

    public static class KeypointReport extends BaseData {
        public String name;
        public float correctRate;
        public float goalRate;
    }
}
