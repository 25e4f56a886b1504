package com.vallenix.android.business.question.data.answer;

import com.vallenix.android.common.data.BaseData;

/** An answer to a question; each kind of answer is a subclass. */
public abstract class Answer extends BaseData {
}
