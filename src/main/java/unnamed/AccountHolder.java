package unnamed;

import com.vallenix.android.business.common.model.Quiz;

/**
 * The account's current quiz and the stored account details.
 */
public class AccountHolder {

    private static final String FILE = "account";
    private static final AccountHolder INSTANCE = new AccountHolder();

    public static AccountHolder getInstance() {
        return INSTANCE;
    }

    public void saveQuiz(Quiz quiz) {
        PrefUtils.putObject(FILE, "quiz", quiz);
    }

    public void setCurrentQuiz(Quiz quiz) {
        saveQuiz(quiz);
    }

    /**
     * The current quiz; the same for every course of the course set.
     */
    public Quiz getQuiz(String course) {
        return PrefUtils.getObject(FILE, "quiz", Quiz.class);
    }

    public int getQuizId() {
        Quiz quiz = getQuiz(null);
        return quiz == null ? 0 : quiz.getId();
    }

    public int getUserId() {
        return UserSession.getInstance().getUserId();
    }

    public String getPassword() {
        return PrefUtils.getString(FILE, "password", "");
    }
}
