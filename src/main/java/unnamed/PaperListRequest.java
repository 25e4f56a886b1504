package unnamed;

import com.google.gson.reflect.TypeToken;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.uni.data.paper.Paper;

import java.util.List;

/**
 * One page (15 papers, pages from 0) of a course's papers, off the main thread:
 * GET <base>/android/courses/{courseId}/papers?page={page}[&{key}={value}], the key filtering the
 * papers (labelId, categoryId). The papers go to the callback on the main thread.
 */
public abstract class PaperListRequest extends CachedDataTask {
    public static final int PAGE_SIZE = 15;

    private final String url;
    private final ApiCallback<List<Paper>> callback;

    public PaperListRequest(int courseId, String key, int value, int page, ApiCallback<List<Paper>> callback) {
        this(HostConfig.getBaseUrl() + "/android/courses/" + courseId + "/papers?page=" + page + "&pageSize=" + PAGE_SIZE
                + "&" + key + "=" + value, callback);
    }

    protected PaperListRequest(String url, ApiCallback<List<Paper>> callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    protected Object request() throws ApiException {
        return new BaseApi(url, RequestPolicy.NORMAL) {
            @Override
            public Object parse(String rawData) {
                return GsonProvider.getGson().fromJson(rawData, new TypeToken<List<Paper>>() { }.getType());
            }
        }.get();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onSuccess(Object result) {
        callback.onSuccess((List<Paper>) result);
    }

    @Override
    protected void onFailed(ApiException e) {
        callback.onFailed(e);
    }

    public void execute(FbActivity activity) {
        call(activity);
    }
}
