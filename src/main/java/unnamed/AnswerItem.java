package unnamed;

/**
 * One row of an answer card: the question's index, its answer state, the row's type (the
 * question's type) and the answer.
 */
public class AnswerItem {
    public final int questionIndex;
    public final int answerState;
    public final int itemType;
    public final String answer;

    public AnswerItem(int questionIndex, int answerState, int itemType, String answer) {
        this.questionIndex = questionIndex;
        this.answerState = answerState;
        this.itemType = itemType;
        this.answer = answer;
    }
}
