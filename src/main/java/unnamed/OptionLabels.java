package unnamed;

/**
 * The answer states of a question in a report: 1 correct, -1 wrong, 0 not answered, -2 not
 * answerable (the question could not be answered on this device).
 */
public class OptionLabels {
    public static final int STATUS_CORRECT = 1;
    public static final int STATUS_WRONG = -1;
    public static final int STATUS_NOT_ANSWERED = 0;
    public static final int STATUS_CANT_ANSWER = -2;

    /**
     * The letter of the option at the index: 0 gives "A".
     */
    public static String getLabel(int index) {
        return String.valueOf((char) ('A' + index));
    }

    public static boolean isCorrect(int status) {
        return status == STATUS_CORRECT;
    }

    public static boolean isWrong(int status) {
        return status == STATUS_WRONG;
    }

    public static boolean isNotAnswered(int status) {
        return status == STATUS_NOT_ANSWERED;
    }

    public static boolean isUnanswered(int status) {
        return isNotAnswered(status);
    }

    public static boolean isCantAnswer(int status) {
        return status == STATUS_CANT_ANSWER;
    }
}
