package unnamed;

/**
 * The interview question service ({@link InterviewQaApi}) on the zhaojiao host.
 */
public final class ExerciseService {

    public static InterviewQaApi api() {
        return ApiServiceFactory.getInstance().create(ApiHosts.getBaseUrl() + "/", InterviewQaApi.class);
    }

    private static final ExerciseService INSTANCE = new ExerciseService();

    public static ExerciseService getInstance() {
        return INSTANCE;
    }

    /**
     * A course's exercise, from the server; runs on the calling thread.
     */
    public com.vallenix.android.uni.data.question.Exercise getExercise(int courseId, int exerciseId) throws ApiException {
        return ExerciseStore.getInstance().loadExercise(courseId, exerciseId);
    }
}
