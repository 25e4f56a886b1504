/*
 * Answer.ByType reads JSON with type 203 into this class; it counts as done only when its text has
 * a non-blank character.
 */
package com.vallenix.android.business.question.data.answer;

/** An answer written as rich text (UBB), type 203. */
public class RichTextAnswer extends Answer {
    public int type = 203;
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
