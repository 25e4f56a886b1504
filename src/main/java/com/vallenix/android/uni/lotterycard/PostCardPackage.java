/*
 * Holds a package's name and its postcards; getCards returns the stored list itself, not a copy.
 */
package com.vallenix.android.uni.lotterycard;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * A named set of postcards.
 */
public class PostCardPackage extends BaseData {
    private String name;
    private List<PostCard> cards;

    public String getName() {
        return name;
    }

    public List<PostCard> getCards() {
        return cards;
    }
}
