/*
 * Data holder pairing a mock exercise id string with a list of question id holders.
 */
package com.vallenix.android.zjcombo.ui.exercise.bean;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class QuestionIdsBean extends BaseData {
    public String mockExerciseId;
    public List<QuestionIdBean> questionList;
}
