package com.vallenix.android.module.jingpinban.rank.model;

import com.vallenix.android.common.data.BaseData;

/**
 * One user's daily study report: minutes studied and questions done, with the user's place.
 */
public class UserDailyReport extends BaseData {
    public long userId;
    public String nickName;
    public int rank;
    public int studyMinutes;
    public int questionCount;
}
