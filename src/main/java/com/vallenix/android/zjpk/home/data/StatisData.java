/*
 * Holds one day's match counts, total, won and lost, referenced by HomeData.todayStatistics.
 */
package com.vallenix.android.zjpk.home.data;

import com.vallenix.android.common.data.BaseData;

public class StatisData extends BaseData {

    /**
     * 参赛总场次
     */
    public int sumCount;

    /**
     * 赢的场次
     */
    public int winCount;

    /**
     * 输的场次
     */
    public int loseCount;
}
