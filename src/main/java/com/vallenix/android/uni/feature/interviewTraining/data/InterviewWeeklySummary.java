package com.vallenix.android.uni.feature.interviewTraining.data;

import com.vallenix.android.common.data.BaseData;

import java.util.HashMap;

import unnamed.DailyInterviewGroup;

/**
 * A week of the interview training camp: its span, how many have enrolled and its live sessions
 * by time of day.
 */
public class InterviewWeeklySummary extends BaseData {
    private int id;
    private long startTime;
    private long endTime;
    private int totalAttendNum;
    private HashMap<String, DailyInterviewGroup> dailyGroup;

    public int getId() {
        return id;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getTotalAttendNum() {
        return totalAttendNum;
    }

    public HashMap<String, DailyInterviewGroup> getDailyGroup() {
        return dailyGroup;
    }

    public void setTotalAttendNum(int totalAttendNum) {
        this.totalAttendNum = totalAttendNum;
    }
}
