package com.vallenix.android.uni.lotterycard;

import com.vallenix.android.common.data.BaseData;

/**
 * A lottery card won with a report: its image, type, award, the token to claim it and the page
 * where it is claimed.
 */
public class LotteryCard extends BaseData {
    private String imageId;
    private int type;
    private int awardId;
    private String token;
    private String applyUrl;

    public String getImageId() {
        return imageId;
    }

    public int getType() {
        return type;
    }

    public int getAwardId() {
        return awardId;
    }

    public String getToken() {
        return token;
    }

    public String getApplyUrl() {
        return applyUrl;
    }
}
