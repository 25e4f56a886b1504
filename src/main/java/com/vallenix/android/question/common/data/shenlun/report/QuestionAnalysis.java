package com.vallenix.android.question.common.data.shenlun.report;

import com.vallenix.android.common.data.BaseData;

/**
 * How one written question went: its order in the paper (from 1), its preset score, the score
 * given and the time spent (seconds).
 */
public class QuestionAnalysis extends BaseData {
    public String questionOrder;
    public double dPresetScore;
    public double score;
    public int elapsedTime;
}
