package com.vallenix.android.zjpk.data;

import com.vallenix.android.common.data.BaseData;

import com.vallenix.android.module.pk.data.PkScoreInfo;

/**
 * The answer to a submitted answer: the score it gave and, once the PK is over, its result.
 */
public class ExerciseRspBean extends BaseData {
    public PkScoreInfo score;
    public PKResultBean pkResult;
}
