package com.vallenix.android.uni.lotterycard;

import com.vallenix.android.common.data.BaseData;

/**
 * An award the user won by completing a postcard package; applyUrl is the page where it is claimed.
 */
public class AwardCard extends BaseData {
    private int id;
    private String imageId;
    private boolean applied;
    private String applyUrl;

    public int getId() {
        return id;
    }

    public String getImageId() {
        return imageId;
    }

    public boolean isApplied() {
        return applied;
    }

    public String getApplyUrl() {
        return applyUrl;
    }
}
