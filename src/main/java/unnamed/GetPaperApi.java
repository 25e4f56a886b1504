package unnamed;

import com.vallenix.android.uni.data.paper.Paper;

import org.json.JSONObject;

/**
 * One paper with the user's latest exercise on it, off the main thread:
 * GET <base>/android/courses/{courseId}/papers/{paperId}[?categoryId=]. The paper goes to onSuccess.
 */
public abstract class GetPaperApi extends CachedDataTask {
    private final String url;

    public GetPaperApi(int courseId, int paperId) {
        url = HostConfig.getBaseUrl() + "/android/courses/" + courseId + "/papers/" + paperId;
    }

    public GetPaperApi(int courseId, int paperId, int categoryId) {
        url = HostConfig.getBaseUrl() + "/android/courses/" + courseId + "/papers/" + paperId + "?categoryId=" + categoryId;
    }

    @Override
    protected Object request() throws ApiException {
        return new BaseApi(url, RequestPolicy.NORMAL) {
            @Override
            protected Object parseResult(JSONObject jsonData) {
                return GsonProvider.fromJson(jsonData, Paper.class);
            }
        }.get();
    }
}
