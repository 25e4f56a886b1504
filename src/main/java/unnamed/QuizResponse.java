package unnamed;

import com.vallenix.android.business.common.model.Quiz;

/** The server's answer to a quiz selection: the quiz now current. */
public class QuizResponse {
    public Quiz quiz;
}
