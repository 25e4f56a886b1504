package unnamed;

/**
 * Told when the papers of a quiz changed.
 */
public interface IPaperUpdateListener {
    void onQuizUpdate(int quizId);
}
