package unnamed;

import com.vallenix.android.uni.api.question.IncrUpdateExerciseApi;
import com.vallenix.android.uni.data.question.Exercise;
import com.vallenix.android.uni.data.question.UserAnswer;
import com.vallenix.android.uni.data.question.report.ExerciseReport;

/**
 * Hands in an answer sheet: sends its answers with the status (see IncrUpdateExerciseApi), then
 * gives the exercise's report. A course whose time is over (403) goes to onExpired.
 */
public abstract class SubmitRequest extends IncrUpdateExerciseApi {
    private final int courseId;

    public SubmitRequest(int courseId, Exercise exercise, int exerciseId, UserAnswer[] answers, int version,
                         int status, RequestCallback<ExerciseReport> callback) {
        super(courseId, exercise, exerciseId, answers, version, status, null);
        this.courseId = courseId;
        setCallback(callback);
    }

    protected abstract void onExpired();

    @Override
    protected Object request() throws ApiException {
        super.request();
        return ExerciseReportManager.getInstance().getReport(courseId, exercise.getId());
    }

    @Override
    protected boolean onHttpStatusException(HttpApiException exception) {
        if (exception.getStatusCode() == 403) {
            onExpired();
            return true;
        }
        return false;
    }
}
