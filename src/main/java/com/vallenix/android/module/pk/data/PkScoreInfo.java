package com.vallenix.android.module.pk.data;

import com.vallenix.android.common.data.BaseData;

/**
 * The score of an answer: what it added and the player's new score.
 */
public class PkScoreInfo extends BaseData {
    public int addScore;
    public int newScore;
}
