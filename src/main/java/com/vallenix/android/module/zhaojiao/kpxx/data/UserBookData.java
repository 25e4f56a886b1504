package com.vallenix.android.module.zhaojiao.kpxx.data;

import com.vallenix.android.common.data.BaseData;

/**
 * The user's recite figures for a book: today's and the whole book's study time (seconds), counts and days.
 */
public class UserBookData extends BaseData {
    public float todayStudyRate;
    public long bookTodayStudyTime;
    public long bookTotalStudyTime;
    public int todayStudyCount;
    public int bookTotalStudyDays;
    public int passCount;
    public int reciteCardCount;
}
