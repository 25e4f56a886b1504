/*
 * Holds two study counters: the number of study days and today's study time.
 */
package com.vallenix.android.module.account.area.data;

import com.vallenix.android.common.data.BaseData;

public class UserStudyStateBean extends BaseData {
    public int studyDays;
    public int todayStudyTime;
}
