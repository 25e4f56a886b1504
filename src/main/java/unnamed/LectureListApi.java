/*
 * Requests one page of lectures and parses the response's data array into Lecture objects. The
 * first page is also written to DataCache under "lecture.all", so the list can show it before the
 * next fetch.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.vallenix.truman.data.Lecture;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * One page of all lectures on sale (PAGE_SIZE a page); page 0 is kept as the list's cache.
 */
public class LectureListApi extends BaseApiTask {
    public static final int PAGE_SIZE = 20;
    private final int page;

    public LectureListApi(int page) {
        this.page = page;
    }

    @Override
    protected Object request() throws ApiException {
        // Page numbers start at 0, as the cache check below expects, and each request asks for
        // PAGE_SIZE lectures.
        String url = ApiUrl.HOST + "/lectures?page=" + page + "&count=" + PAGE_SIZE;
        @SuppressWarnings("unchecked")
        List<Lecture> lectures = (List<Lecture>) new BaseApi(url, ApiForm.DEFAULT) {
            @Override
            public Object parse(String rawData) throws JSONException {
                return GsonProvider.gson().fromJson(new JSONObject(rawData).getJSONArray("data").toString(),
                        new TypeToken<List<Lecture>>() {}.getType());
            }
        }.get();
        // Only page 0 is saved, so the cache never holds a later page on its own.
        if (page == 0) {
            DataCache.getInstance().saveCache("lecture.all", lectures, true);
        }
        return lectures;
    }
}
