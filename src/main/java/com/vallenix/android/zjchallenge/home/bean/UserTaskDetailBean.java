/*
 * Holds a user's progress on one challenge: question and day counts, overall and process statuses,
 * a date, remark and course prefix, with everyLevelStatus nesting a list of entries of this same
 * type.
 */
package com.vallenix.android.zjchallenge.home.bean;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class UserTaskDetailBean extends BaseData {
    public long productId;
    public long challengeId;
    public String shortName;
    public String brief;
    public int totalNumber;  // 累计练习题目
    public int answerNumber;  // 完成题目数
    public int wholeChallengeStatus; // 整体状态
    public String date;
    public int totalDayNumber; // 整体天数
    public int completeDayNumber; // 完成天数
    public List<UserTaskDetailBean> everyLevelStatus;
    public String remark;
    public String coursePrefix;
    public int processStatus;
    public long examDirect;
}
