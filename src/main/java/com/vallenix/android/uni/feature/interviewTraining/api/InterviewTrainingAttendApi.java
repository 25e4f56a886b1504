/*
 * Sends an attend request for one interview, built from the interview id and an attend type, to
 * the base URL from ApiConfig, and parses the JSON reply into a Result. The Result carries the
 * total attend count and the interview's updated DailyInterview data.
 */
package com.vallenix.android.uni.feature.interviewTraining.api;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.uni.feature.interviewTraining.data.DailyInterview;

import org.apache.http.HttpResponse;

import unnamed.ApiConfig;
import unnamed.AppUtils;
import unnamed.AttendRequest;
import unnamed.BaseApi;
import unnamed.GsonProvider;

public class InterviewTrainingAttendApi extends BaseApi{
    @Override
    public Object parse(String rawData) {
        // Returns a Result, typed as Object, which callers must cast.
        return GsonProvider.fromJson(rawData,Result.class);
    }

    public InterviewTrainingAttendApi(int interviewId, int atType) {
        // Both arguments go unchanged into the AttendRequest.
        super(ApiConfig.getBaseUrl(), new AttendRequest(interviewId,atType));
    }

    @Override
    protected String getTag() {
        return InterviewTrainingAttendApi.class.getName();
    }

    /**
     * If the parser fills fields by reflection as Gson does, the reply's key for the interview
     * follows the field name dailyInterviewInfo, not the getDailyInterview or setDailyInterview
     * names.
     */
    public static class Result extends BaseData{
        private int totalAttendNum;
        private DailyInterview dailyInterviewInfo;

        public int getTotalAttendNum() {
            return totalAttendNum;
        }

        public DailyInterview getDailyInterview() {
            return dailyInterviewInfo;
        }

        public void setTotalAttendNum(int totalAttendNum) {
            this.totalAttendNum = totalAttendNum;
        }

        public void setDailyInterview(DailyInterview dailyInterview) {
            this.dailyInterviewInfo = dailyInterview;
        }
    }
}
