/*
 * An ApiTask that builds one search page's URL and runs it through BaseApi.get. It parses the
 * reply's "data" array into a List<SearchResult> and hands the list to the ListCallback's
 * onSuccess. An ApiException goes to the callback's onFailed instead.
 */
package unnamed;

import android.net.Uri;

import com.google.gson.reflect.TypeToken;
import com.vallenix.android.uni.data.list.SearchResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * One page (15) of the questions of a course that contain a keyword:
 * GET <base>/android/courses/{courseId}/search?q=&last=&page=; last is the keyword searched before.
 */
public class SearchTask extends ApiTask {
    /**
     * Sent as the count and also used by SearchAdapter.getPageCount, where 31 loaded results give
     * (31 + 14) / 15 = 3 pages, so 3 is the next page number.
     */
    public static final int PAGE_SIZE = 15;
    private final int courseId;
    private final String keyword;
    private final String lastKeyword;
    private final int page;
    private final ListCallback callback;

    public SearchTask(int courseId, String keyword, String lastKeyword, int page, ListCallback callback) {
        this.courseId = courseId;
        this.keyword = keyword;
        this.lastKeyword = lastKeyword;
        this.page = page;
        this.callback = callback;
    }

    @Override
    protected Object request() throws ApiException {
        // A null lastKeyword goes out as an empty last parameter, and both words are URI-encoded.
        String url = HostConfig.getBaseUrl() + "/android/courses/" + courseId + "/search?q=" + Uri.encode(keyword)
                + "&last=" + Uri.encode(lastKeyword == null ? "" : lastKeyword) + "&page=" + page + "&count=" + PAGE_SIZE;
        return new BaseApi(url, ApiForm.DEFAULT) {
            @Override
            public Object parse(String rawData) throws JSONException {
                // The org.json array is turned back into a string so Gson can bind it to the
                // generic list type the TypeToken captures. A reply without a "data" array throws
                // JSONException.
                return GsonProvider.gson().fromJson(new JSONObject(rawData).getJSONArray("data").toString(),
                        new TypeToken<List<SearchResult>>() {}.getType());
            }
        }.get();
    }

    @Override
    protected void onSuccess(Object result) {
        callback.onSuccess(result);
    }

    @Override
    protected void onFailure(ApiException e) {
        callback.onFailed(e);
    }
}
