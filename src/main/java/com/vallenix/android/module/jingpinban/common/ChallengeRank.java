package com.vallenix.android.module.jingpinban.common;

import com.vallenix.android.common.data.BaseData;

/**
 * One user's place in a challenge's rank list.
 */
public class ChallengeRank extends BaseData {
    public long userId;
    public String nickName;
    public int rank;
    public int score;
}
