package com.vallenix.android.uni.lotterycard;

import com.vallenix.android.common.data.BaseData;

/**
 * The user's lottery winnings: the awards won and the postcards held, by package.
 */
public class LotteryResult extends BaseData {
    private AwardCard[] awardCards;
    private PostCardPackage[] postCardPackages;

    public AwardCard[] getAwardCards() {
        return awardCards;
    }

    public PostCardPackage[] getPostCardPackages() {
        return postCardPackages;
    }
}
