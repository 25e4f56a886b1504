package unnamed;

/** The interview question service ({@link InterviewQaApi}) on the app's server: answer times, recorded readings. */
public interface QuestionTimeApi extends InterviewQaApi {

    static QuestionTimeApi getInstance() {
        return ApiServiceFactory.getInstance().create(ApiHosts.getBaseUrl() + "/", QuestionTimeApi.class);
    }
}
