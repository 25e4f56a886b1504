package com.vallenix.android.uni.data.profile;

import com.vallenix.android.common.data.BaseData;

/**
 * The exam years whose questions the user practises: each range a pair of first and last year.
 */
public class QuizRange extends BaseData {
    private int[][] ranges;

    public int[][] getRanges() {
        return ranges;
    }
}
