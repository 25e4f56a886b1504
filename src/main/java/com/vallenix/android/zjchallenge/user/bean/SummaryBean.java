/*
 * Summary results read by the share and success views: completeTime is passed to a date formatter
 * as epoch milliseconds, and accuracy is shown as a percentage after multiplying by 100.
 */
package com.vallenix.android.zjchallenge.user.bean;

import com.vallenix.android.common.data.BaseData;

public class SummaryBean extends BaseData {
    public String userName;
    public String userId;
    public float accuracy;
    public long elapsedTime;
    public int questionType;
    public String ranking;
    public float questionTotal;
    public float correctCount;
    public float completePercent;
    public int completeDayNumber;
    public long completeTime;
    public String certificateName;  // 证书名称
    public String qrUrl;
    public int summaryStatus;
    public float questionCount;
    public String userIcon;
    public float averageAccuracy;
    public boolean me;
}
