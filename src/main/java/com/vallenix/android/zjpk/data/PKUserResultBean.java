package com.vallenix.android.zjpk.data;

import com.vallenix.android.common.data.BaseData;

/**
 * One player's result: status (2002 won, 2003 lost, 2005 even, 2007 still answering), score, right answers and time in seconds.
 */
public class PKUserResultBean extends BaseData {
    public int userId;
    public int userStatus;
    public String resultStr;
    public int score;
    public int winCount;
    public int time;
}
