package com.vallenix.truman.data;

import com.vallenix.android.common.data.BaseData;

/**
 * What the signed-in user has done with an episode: favoured it, tagged it.
 */
public class EpisodeExtractInfo extends BaseData {
    private boolean inFavorites;
    private boolean inTags;

    public boolean isInFavorites() {
        return inFavorites;
    }

    public boolean isInTags() {
        return inTags;
    }
}
