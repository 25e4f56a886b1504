package unnamed;

/**
 * The lists of the user's questions that the solution screens browse, with the path segment of
 * their requests.
 */
public enum QuestionSource {
    COLLECT("collects"),
    NOTE("notes"),
    ERROR("errors");

    private final String path;

    QuestionSource(String path) {
        this.path = path;
    }

    /**
     * "collects", "notes" or "errors", as in /android/courses/{courseId}/collects/keypoints.
     */
    public String getPath() {
        return path;
    }
}
