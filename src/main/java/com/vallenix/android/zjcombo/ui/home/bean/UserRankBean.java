/*
 * Holds one leaderboard row; the rank screen reads rank, rightCount and imgUrl from it, and
 * RankItemView also reads name.
 */
package com.vallenix.android.zjcombo.ui.home.bean;

import com.vallenix.android.common.data.BaseData;

public class UserRankBean extends BaseData {
    public int rank;
    public long userId;
    public boolean me;
    public String name;
    public String rightCount;
    public String imgUrl;
}
