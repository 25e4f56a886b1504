package unnamed;

/**
 * Addresses of shared pages and of the exercise lists.
 */
public class ShareUrlBuilder {

    /**
     * The web page of a shared mock exam report; source tells where it was shared from.
     */
    public static String mkdsReportShare(String source, String shareId) {
        return HostConfig.getShareUrl(shareId) + "?type=mkds_report&source=" + source;
    }

    /**
     * The user's exercises of a course.
     */
    public static String listExerciseUrl(int courseId) {
        return HostConfig.getBaseUrl() + "/android/courses/" + courseId + "/exercises";
    }

    /**
     * The user's exercises of a course in one category.
     */
    public static String listExerciseUrl(int courseId, int categoryId) {
        return listExerciseUrl(courseId) + "?categoryId=" + categoryId;
    }
}
