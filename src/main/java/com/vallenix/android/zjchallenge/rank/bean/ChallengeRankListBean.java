/*
 * One page of ranking entries, with the overall count and a flag saying whether another page can
 * be requested.
 */
package com.vallenix.android.zjchallenge.rank.bean;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.zjchallenge.user.bean.SummaryBean;

import java.util.List;

public class ChallengeRankListBean extends BaseData{
    //总数
    public int total;
    public boolean hasNextPage;
    public List<SummaryBean> list;
}
