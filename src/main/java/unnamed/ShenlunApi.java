/*
 * Exposes three Retrofit GET endpoints of the essay mock-exam analysis as ApiObservable: a jam's
 * report info, a paper's solution, and one exercise's marked report within a jam. Each public
 * method builds the Service against the base URL plus a slash, passes tiCourse as the first path
 * segment, and wraps the resulting call.
 */
package unnamed;

import com.vallenix.android.essay.feature.jam.activity.EssayJamAnalysisActivity;
import com.vallenix.android.gwy.mkjxk.data.SubjectiveManualReport;
import com.vallenix.android.question.common.data.shenlun.question.PaperSolution;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The essay requests of the mock exam analysis: a jam's report info, a paper's solution and the
 * marked report of an exercise of a jam.
 */
public class ShenlunApi {

    /**
     * The paths have no leading slash, so Retrofit resolves them under the base URL from
     * service(). For example, base B with tiCourse x and paperId 7 requests B/x/papers/7/solution.
     */
    interface Service {
        @GET("{tiCourse}/jam_analysis/{jamId}/report_info")
        vre<EssayJamAnalysisActivity.ReportInfo> getReportInfo(@Path("tiCourse") String tiCourse, @Path("jamId") long jamId);

        @GET("{tiCourse}/papers/{paperId}/solution")
        vre<PaperSolution> getPaperSolution(@Path("tiCourse") String tiCourse, @Path("paperId") long paperId);

        /**
         * jamId is an int here, while getReportInfo takes it as a long.
         */
        @GET("{tiCourse}/jam_analysis/{jamId}/exercises/{exerciseId}/report")
        vre<SubjectiveManualReport> getExerciseReport(@Path("tiCourse") String tiCourse, @Path("jamId") int jamId,
                                                      @Path("exerciseId") long exerciseId);
    }

    private static final ShenlunApi INSTANCE = new ShenlunApi();

    public static ShenlunApi getInstance() {
        return INSTANCE;
    }

    /**
     * The trailing slash keeps the base URL's last segment when the relative paths are resolved.
     * The service is built on each call rather than stored.
     */
    private Service service() {
        return ApiServiceFactory.getInstance().create(ApiHosts.getBaseUrl() + "/", Service.class);
    }

    public ApiObservable<EssayJamAnalysisActivity.ReportInfo> getReportInfo(String tiCourse, long jamId) {
        return new ApiObservable<>(service().getReportInfo(tiCourse, jamId));
    }

    public ApiObservable<PaperSolution> getPaperSolution(String tiCourse, long paperId) {
        return new ApiObservable<>(service().getPaperSolution(tiCourse, paperId));
    }

    public ApiObservable<SubjectiveManualReport> getExerciseReport(String tiCourse, int jamId, long exerciseId) {
        return new ApiObservable<>(service().getExerciseReport(tiCourse, jamId, exerciseId));
    }
}
