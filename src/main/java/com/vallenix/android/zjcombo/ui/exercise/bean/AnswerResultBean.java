/*
 * Data holder for the outcome of one answer: exercise id, correctness, new-record status, and
 * reward and combo counts.
 */
package com.vallenix.android.zjcombo.ui.exercise.bean;

import com.vallenix.android.common.data.BaseData;

public class AnswerResultBean  extends BaseData {
    public long exerciseId;
    public boolean answerResult;
    public boolean newRecord;
    public int rewardCount;
    public int comboCount;
}
