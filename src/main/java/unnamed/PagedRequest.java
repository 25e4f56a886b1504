/*
 * Fetches one page of exercises from a list address given whole. The request adds the paging
 * parameters to that address, and Gson reads the reply's "datas" array into a List of Exercise.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.uni.data.question.Exercise;

import org.json.JSONObject;

/**
 * One page (15 a page, from 0) of the user's exercises from the given list address; the result is
 * a List of Exercise.
 */
public class PagedRequest extends CachedDataTask<Object> {
    public static final int PAGE_SIZE = 15;
    private final String url;
    private final int courseId;
    private final int page;

    public PagedRequest(String url, int courseId, int page) {
        this.url = url;
        this.courseId = courseId;
        this.page = page;
    }

    @Override
    protected Object request() throws ApiException {
        // Joins the paging query with "&" when the address already has a query, else with "?". For
        // example, page 2 of "…/exercises?type=1" becomes
        // "…/exercises?type=1&toPage=2&pageSize=15".
        String pageUrl = url + (url.contains("?") ? "&" : "?") + "toPage=" + page + "&pageSize=" + PAGE_SIZE;
        return new BaseApi(pageUrl, RequestPolicy.NORMAL) {
            @Override
            protected Object parseResult(JSONObject jsonData) {
                return GsonProvider.get().fromJson(jsonData.optJSONArray("datas").toString(),
                        new TypeToken<java.util.List<Exercise>>() {
                        }.getType());
            }
        }.get();
    }

    public void execute(FbActivity activity) {
        call(activity);
    }
}
