package com.vallenix.android.uni.feature.interviewTraining.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

import unnamed.GsonProvider;

/**
 * The user's interview training camp as the server gives it: whether the camp is open (status),
 * the weekly camp open for enrolment, today's live session, the span of the replays and the coming
 * episodes the user enrolled in. It travels between screens as a Parcelable of its JSON.
 */
public class MyInterview extends BaseData implements Parcelable {
    private boolean status;
    private int totalAttendNum;
    private InterviewWeeklySummary weeklyInterview;
    private DailyInterview dailyInterview;
    private InterviewWeeklySummary replayListInfo;
    private List<DailyInterview> enrollEpisodes;

    public boolean isStatus() {
        return status;
    }

    public int getTotalAttendNum() {
        return totalAttendNum;
    }

    public InterviewWeeklySummary getWeeklyInterview() {
        return weeklyInterview;
    }

    public DailyInterview getDailyInterview() {
        return dailyInterview;
    }

    public InterviewWeeklySummary getReplayListInfo() {
        return replayListInfo;
    }

    public List<DailyInterview> getEnrollEpisodes() {
        return enrollEpisodes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GsonProvider.toJson(this));
    }

    public static final Creator<MyInterview> CREATOR = new Creator<MyInterview>() {
        @Override
        public MyInterview createFromParcel(Parcel source) {
            return GsonProvider.fromJson(source.readString(), MyInterview.class);
        }

        @Override
        public MyInterview[] newArray(int size) {
            return new MyInterview[size];
        }
    };
}
