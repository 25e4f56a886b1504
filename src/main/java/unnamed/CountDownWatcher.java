package unnamed;

/**
 * Told when the countdown of a QuestionCountDownView reaches zero.
 */
public interface CountDownWatcher {
    void onCountDownFinished();
}
