/*
 * Holds one challenge task as public fields: ids, display text and picture, a content type, sale
 * and study windows kept as strings, sales beside a sales limit, and two status codes.
 */
package com.vallenix.android.zjchallenge.home.bean;

import com.vallenix.android.common.data.BaseData;

public class ChallengeTaskBean extends BaseData {
    public long challengeId;
    public long productId;
    public String shortName;
    public String brief;
    public String pic;
    public int contentType;
    public String startSaleTime;
    public String stopSaleTime;
    public String studyBeginDate;
    public String studyEndDate;
    public int sales;
    public int salesLimit;
    public int orderChallengeStatus;
    public int productStatus;
}
