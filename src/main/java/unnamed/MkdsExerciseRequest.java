package unnamed;

/**
 * Finds the user's exercise in a mock exam (see MkdsExerciseStore.findMkdsExercise); the result is
 * the Exercise, or null while the user has none.
 */
public class MkdsExerciseRequest extends DataRequest {
    private final String coursePrefix;
    private final int mkdsId;

    public MkdsExerciseRequest(String coursePrefix, int mkdsId) {
        this.coursePrefix = coursePrefix;
        this.mkdsId = mkdsId;
    }

    public MkdsExerciseRequest(String coursePrefix, int mkdsId, RequestCallback callback) {
        super(callback);
        this.coursePrefix = coursePrefix;
        this.mkdsId = mkdsId;
    }

    @Override
    protected Object request() throws ApiException {
        return MkdsExerciseStore.getInstance().findMkdsExercise(coursePrefix, mkdsId);
    }
}
