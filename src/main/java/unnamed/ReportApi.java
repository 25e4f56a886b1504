package unnamed;

import com.vallenix.android.uni.data.question.report.ExerciseReport;

/**
 * The request of an exercise's report (see ExerciseReportManager); get runs it on the calling
 * thread.
 */
public class ReportApi {
    private final int courseId;
    private final int exerciseId;

    private ReportApi(int courseId, int exerciseId) {
        this.courseId = courseId;
        this.exerciseId = exerciseId;
    }

    public static ReportApi create(int courseId, int exerciseId) {
        return new ReportApi(courseId, exerciseId);
    }

    public ExerciseReport get() throws ApiException {
        return ExerciseReportManager.getInstance().getReport(courseId, exerciseId);
    }
}
