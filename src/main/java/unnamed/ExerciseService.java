package unnamed;

/**
 * The interview question service ({@link InterviewQaApi}) on the zhaojiao host.
 */
public final class ExerciseService {

    public static InterviewQaApi api() {
        return ApiServiceFactory.getInstance().create(ApiHosts.getBaseUrl() + "/", InterviewQaApi.class);
    }
}
