package unnamed;

import com.vallenix.android.uni.data.question.report.ExerciseReport;

import org.json.JSONObject;

/**
 * Reports of the user's exercises.
 */
public class ExerciseReportManager {
    private static final ExerciseReportManager INSTANCE = new ExerciseReportManager();

    public static ExerciseReportManager getInstance() {
        return INSTANCE;
    }

    /**
     * The report of an exercise (for a mock exam, the exercise id is the exam id); runs on the
     * calling thread.
     */
    public ExerciseReport getReport(int courseId, int exerciseId) throws ApiException {
        String url = HostConfig.getBaseUrl() + "/android/courses/" + courseId + "/exercises/" + exerciseId + "/report";
        return (ExerciseReport) new BaseApi(url, RequestPolicy.NORMAL) {
            @Override
            protected Object parseResult(JSONObject jsonData) {
                return GsonProvider.fromJson(jsonData, ExerciseReport.class);
            }
        }.get();
    }
}
