package unnamed;

/**
 * Keeps the quiz and course last practised on the question-bank home.
 */
public class QuizTrackHelper {
    private static final QuizTrackHelper INSTANCE = new QuizTrackHelper();

    public static QuizTrackHelper getInstance() {
        return INSTANCE;
    }

    public void saveCurrent(int quizId, int courseId) {
        PrefUtils.put("quiz_track", "quizId", quizId);
        PrefUtils.put("quiz_track", "courseId", courseId);
    }
}
