/*
 * A CachedDataTask whose request builds the lecture search URL and runs it through a BaseApi's
 * get(). The reply's "data" object is turned into a MyLectureSearch with Gson. getContext hands
 * out the task's activity.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.vallenix.truman.data.MyLectureSearch;

import org.json.JSONObject;

/**
 * Searches the signed-in user's lectures by title: 20 from offset (see CachedDataTask).
 */
public class SearchRequest extends CachedDataTask {
    private final String keyword;
    private final int offset;

    public SearchRequest(String keyword, int offset) {
        this.keyword = keyword;
        this.offset = offset;
    }

    public Context getContext() {
        return getActivity();
    }

    @Override
    protected Object request() throws ApiException {
        // The keyword is URI-encoded, so spaces and reserved characters survive the query. The
        // count is fixed at 20, so the next page's offset is the old offset plus 20.
        String url = ApiUrl.HOST + "/lectures/mine/search?keyword=" + Uri.encode(keyword) + "&offset=" + offset + "&count=20";
        return new BaseApi(url, ApiForm.DEFAULT) {
            @Override
            protected Object parseResult(JSONObject jsonData) {
                return GsonProvider.fromJson(jsonData.optJSONObject("data"), MyLectureSearch.class);
            }
        }.get();
    }
}
