package unnamed;

import com.vallenix.android.uni.data.question.report.ExerciseReport;

/**
 * The address of a page of a teacher's episodes; from a course, the reports of its combo
 * exercises; and route requests, under the name the group-buy and paper pages use (its builder
 * builds one).
 */
public class UrlBuilder extends RouteRequest {

    private UrlBuilder(RouteRequest request) {
        super(request.getUrl(), request.getParams(), request.getRequestCode(), request.getFlags());
    }

    /** The combo exercise reports of the course with this ti prefix. */
    public static CourseReports forCourse(String tiCourse) {
        return new CourseReports(tiCourse);
    }

    public static final class CourseReports {
        private final String tiCourse;

        CourseReports(String tiCourse) {
            this.tiCourse = tiCourse;
        }

        public vre<ExerciseReport> forExercise(long exerciseId) {
            return ComboApi.getInstance().getReport(tiCourse, exerciseId);
        }
    }

    public static String build(int teacherId, int page, int count) {
        return ApiUrl.HOST + "/teachers/" + teacherId + "/episodes?page=" + page + "&count=" + count;
    }

    /** Builds a {@link RouteRequest}. */
    public static class RouteRequestBuilder extends RouteRequest.RouteRequestBuilder {
        @Override
        public UrlBuilder build() {
            return new UrlBuilder(super.build());
        }
    }
}
