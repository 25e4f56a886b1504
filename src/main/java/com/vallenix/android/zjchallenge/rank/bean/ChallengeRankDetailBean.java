/*
 * Data holder for a ranking screen: a completion ratio, one page of ranked entries, and the
 * current user's own entry.
 */
package com.vallenix.android.zjchallenge.rank.bean;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.zjchallenge.user.bean.SummaryBean;

public class ChallengeRankDetailBean extends BaseData{
    //完成率
    public float completePercent;
    //排行列表
    public ChallengeRankListBean rankings;
    //我的排名信息
    public SummaryBean me;
}
