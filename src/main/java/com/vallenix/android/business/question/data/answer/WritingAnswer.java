/*
 * Answer.ByType reads JSON with type 204 into this class; a missing answer or whitespace-only text
 * counts as not answered.
 */
package com.vallenix.android.business.question.data.answer;

/** A written (essay) answer, type 204. */
public class WritingAnswer extends Answer {
    public int type = 204;
    public String answer;

    public String getAnswer() {
        return answer;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public boolean isDone() {
        return answer != null && !answer.trim().isEmpty();
    }
}
