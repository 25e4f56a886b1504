/*
 * Data holder wrapping a single question id, used as the element type of QuestionIdsBean's list.
 */
package com.vallenix.android.zjcombo.ui.exercise.bean;

import com.vallenix.android.common.data.BaseData;

public class QuestionIdBean extends BaseData {
    public long questionId;
}
