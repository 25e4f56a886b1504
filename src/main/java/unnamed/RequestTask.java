package unnamed;

import com.vallenix.android.common.activity.FbActivity;

/**
 * Removes a question from the user's wrong questions of a course, off the main thread:
 * DELETE <base>/android/courses/{courseId}/errors/{questionId} (any body). The result goes to
 * onSuccess or onFailed, then onFinish, on the main thread.
 */
public class RequestTask extends CachedDataTask {
    private final int courseId;
    private final int questionId;

    public RequestTask(int courseId, int questionId) {
        this.courseId = courseId;
        this.questionId = questionId;
    }

    @Override
    protected Object request() throws ApiException {
        String url = HostConfig.getBaseUrl() + "/android/courses/" + courseId + "/errors/" + questionId;
        return new BaseApi(url, RequestPolicy.NORMAL) {
            @Override
            protected okhttp3.Request.Builder buildRequest() {
                return super.buildRequest().delete();
            }

            @Override
            public Object parse(String rawData) {
                return rawData;
            }
        }.get();
    }

    /**
     * activity is the screen waiting, or null.
     */
    public void execute(FbActivity activity) {
        call(activity);
    }
}
