package unnamed;

import com.vallenix.android.uni.data.profile.QuizRange;

import org.json.JSONObject;

/**
 * Fetches the exam years the user chose in the current course set. The stored range
 * (getCachedResult) shows first; onLoaded sees the fresh one on the worker thread, to keep it.
 */
public class QuizRangeApi extends CachedDataTask {

    @Override
    protected Object request() throws ApiException {
        String url = HostConfig.getBaseUrl() + "/android/" + CurrentCourseSetHolder.getInstance().getPrefix() + "/quiz_range";
        return new BaseApi(url, RequestPolicy.NORMAL) {
            @Override
            protected Object parseResult(JSONObject jsonData) {
                return GsonProvider.fromJson(jsonData, QuizRange.class);
            }
        }.get();
    }

    @Override
    protected void afterRequest(Object result) {
        onLoaded(result);
    }

    protected void onLoaded(Object result) {
    }

    @Override
    public Object loadCachedData() {
        return getCachedResult();
    }

    public Object getCachedResult() {
        return null;
    }
}
