package com.vallenix.android.business.question.data;

import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.common.data.BaseData;

/** What a user answered to one question. */
public class UserAnswer extends BaseData {
    public Answer answer;

    public Answer getAnswer() {
        return answer;
    }
}
