/*
 * Data holder for one submitted answer: the question id and position, the chosen answer, a time
 * value and a flag.
 */
package com.vallenix.android.zjcombo.ui.exercise.bean;

import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.common.data.BaseData;

public class AnswerCommitBean extends BaseData {
    public long questionId;
    public long questionIndex;
    public ChoiceAnswer answer;
    public int time;
    public int flag;
}
