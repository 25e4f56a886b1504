package unnamed;

import com.vallenix.android.uni.data.question.UserAnswer;

/**
 * The state of a question on an answer sheet: not answered, answered with one option, or with
 * several.
 */
public class AnswerStates {
    public static final int NONE = 0;
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    public static int of(UserAnswer answer) {
        if (answer == null || !answer.isAnswered()) {
            return NONE;
        }
        return UserAnswer.parseChoice(answer.getAnswer()).size() > 1 ? MULTIPLE : SINGLE;
    }

    /**
     * The type of the answer a question in this state gets; the sheet's answers are choices.
     */
    public static int toAnswerType(int state) {
        return UserAnswer.TYPE_CHOICE;
    }
}
