package com.vallenix.android.uni.lotterycard;

import com.vallenix.android.common.data.BaseData;

/**
 * A postcard of a package and how many of it the user holds.
 */
public class PostCard extends BaseData {
    private int id;
    private String imageId;
    private int count;

    public int getId() {
        return id;
    }

    public String getImageId() {
        return imageId;
    }

    public int getCount() {
        return count;
    }
}
